package app.di;

import android.accounts.AccountManager;

import ads.AdLoadListener;
import app.account.AuthenticatorStrings;
import app.context.ContextHolder;
import app.logging.SharedLogHolder;
import co.braterix.account.usecase.GetAccount;
import co.braterix.user.persistence.user.UserPersistence;
import com.applovin.impl.adview.t_2;
import display.CategoryStatusConverter;
import network.NetworkModule;

/**
 * App-wide component. Every provider receives this instance and an index, and fragment and service
 * components take it as their parent.
 */
public final class AppComponent extends BaseComponent {

    /**
     * Set to this instance in the constructor. Providers are built with it rather than with the
     * keyword.
     */
    public final AppComponent self;

    public final ContextHolder contextHolder;

    public final CategoryStatusConverter appModuleTwo;

    public final NetworkModule networkModule;

    public final CategoryStatusConverter appModule;

    public final SharedLogHolder authModule;

    /**
     * Rule for the provider fields: the index passed in initialize() matches the number in the
     * field name. The exceptions are userPersistenceProvider, which holds index 14, and
     * accountManagerProvider, which holds index 37. Indices run 0 through 109.
     */
    public bf.a_2 providerAt0;

    public bf.a_2 providerAt1;

    public bf.a_2 providerAt2;

    public bf.a_2 providerAt3;

    public bf.a_2 providerAt4;

    public bf.a_2 providerAt5;

    public bf.a_2 providerAt6;

    public bf.a_2 providerAt7;

    public bf.a_2 providerAt8;

    public bf.a_2 providerAt9;

    public bf.a_2 providerAt10;

    public bf.a_2 providerAt11;

    public bf.a_2 providerAt12;

    public bf.a_2 providerAt13;

    public bf.a_2 userPersistenceProvider;

    public bf.a_2 providerAt15;

    public bf.a_2 providerAt16;

    public bf.a_2 providerAt17;

    public bf.a_2 providerAt18;

    public bf.a_2 providerAt19;

    public bf.a_2 providerAt20;

    public bf.a_2 providerAt21;

    public bf.a_2 providerAt22;

    public bf.a_2 providerAt23;

    public bf.a_2 providerAt24;

    public bf.a_2 providerAt25;

    public bf.a_2 providerAt26;

    public bf.a_2 providerAt27;

    public bf.a_2 providerAt28;

    public bf.a_2 providerAt29;

    public bf.a_2 providerAt30;

    public bf.a_2 providerAt31;

    public bf.a_2 providerAt32;

    public bf.a_2 providerAt33;

    public bf.a_2 providerAt34;

    /**
     * Declared between 34 and 38, and 36 and 35 follow out of order. The declaration order carries
     * no meaning; only the index passed matters.
     */
    public bf.a_2 accountManagerProvider;

    public bf.a_2 providerAt38;

    public bf.a_2 providerAt36;

    public bf.a_2 providerAt35;

    public bf.a_2 providerAt39;

    public bf.a_2 providerAt40;

    public bf.a_2 providerAt41;

    public bf.a_2 providerAt42;

    public bf.a_2 providerAt44;

    public bf.a_2 providerAt43;

    public bf.a_2 providerAt45;

    public bf.a_2 providerAt46;

    public bf.a_2 providerAt47;

    public bf.a_2 providerAt48;

    public bf.a_2 providerAt49;

    public bf.a_2 providerAt50;

    public bf.a_2 providerAt51;

    public bf.a_2 providerAt52;

    public bf.a_2 providerAt53;

    public bf.a_2 providerAt54;

    public bf.a_2 providerAt55;

    public bf.a_2 providerAt56;

    public bf.a_2 providerAt57;

    public bf.a_2 providerAt58;

    public bf.a_2 providerAt59;

    public bf.a_2 providerAt60;

    public bf.a_2 providerAt61;

    public bf.a_2 providerAt62;

    public bf.a_2 providerAt63;

    public bf.a_2 providerAt64;

    public bf.a_2 providerAt65;

    public bf.a_2 providerAt66;

    public bf.a_2 providerAt67;

    public bf.a_2 providerAt68;

    public bf.a_2 providerAt69;

    public bf.a_2 providerAt70;

    public bf.a_2 providerAt71;

    public bf.a_2 providerAt72;

    public bf.a_2 providerAt73;

    public bf.a_2 providerAt74;

    public bf.a_2 providerAt75;

    public bf.a_2 providerAt76;

    public bf.a_2 providerAt77;

    public bf.a_2 providerAt78;

    public bf.a_2 providerAt79;

    public bf.a_2 providerAt80;

    public bf.a_2 providerAt81;

    public bf.a_2 providerAt82;

    public bf.a_2 providerAt83;

    public bf.a_2 providerAt84;

    public bf.a_2 providerAt85;

    public bf.a_2 providerAt86;

    public bf.a_2 providerAt87;

    public bf.a_2 providerAt88;

    public bf.a_2 providerAt89;

    public bf.a_2 providerAt90;

    public bf.a_2 providerAt91;

    public bf.a_2 providerAt92;

    public bf.a_2 providerAt93;

    public bf.a_2 providerAt94;

    public bf.a_2 providerAt95;

    public bf.a_2 providerAt96;

    public bf.a_2 providerAt97;

    public bf.a_2 providerAt98;

    public bf.a_2 providerAt99;

    public bf.a_2 providerAt100;

    public bf.a_2 providerAt101;

    public bf.a_2 providerAt102;

    public bf.a_2 providerAt103;

    public bf.a_2 providerAt104;

    public bf.a_2 providerAt105;

    public bf.a_2 providerAt106;

    public bf.a_2 providerAt107;

    public bf.a_2 providerAt108;

    public bf.a_2 providerAt109;

    /**
     * Modules are stored before initialize() so providers built there can reach them through self.
     */
    public AppComponent(CategoryStatusConverter appModule, ContextHolder contextHolder, SharedLogHolder authModule, CategoryStatusConverter appModuleTwo, NetworkModule networkModule) {
        this.self = this;
        this.contextHolder = contextHolder;
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.appModuleTwo = appModuleTwo;
        this.authModule = authModule;
        initialize();
    }

    /**
     * Indices 1, 4, 12, 24, 38 and 91 use xe.b.a around a ComponentProvider, and all others use
     * t_2.b. The order is not numeric, so take each index from the field name.
     */
    private void initialize() {
        this.providerAt0 = t_2.b(this.self, 0);
        this.providerAt1 = xe.b.a(new ComponentProvider(this.self, 1));
        this.providerAt2 = t_2.b(this.self, 2);
        this.providerAt4 = xe.b.a(new ComponentProvider(this.self, 4));
        this.providerAt3 = t_2.b(this.self, 3);
        this.providerAt5 = t_2.b(this.self, 5);
        this.providerAt6 = t_2.b(this.self, 6);
        this.providerAt7 = t_2.b(this.self, 7);
        this.providerAt8 = t_2.b(this.self, 8);
        this.providerAt9 = t_2.b(this.self, 9);
        this.providerAt10 = t_2.b(this.self, 10);
        this.providerAt12 = xe.b.a(new ComponentProvider(this.self, 12));
        this.providerAt11 = t_2.b(this.self, 11);
        this.providerAt15 = t_2.b(this.self, 15);
        this.providerAt16 = t_2.b(this.self, 16);
        this.providerAt17 = t_2.b(this.self, 17);
        // This field has a descriptive name but takes index 14, sitting between 17 and 13 in the
        // order.
        this.userPersistenceProvider = t_2.b(this.self, 14);
        this.providerAt13 = t_2.b(this.self, 13);
        this.providerAt18 = t_2.b(this.self, 18);
        this.providerAt19 = t_2.b(this.self, 19);
        this.providerAt24 = xe.b.a(new ComponentProvider(this.self, 24));
        this.providerAt27 = t_2.b(this.self, 27);
        this.providerAt26 = t_2.b(this.self, 26);
        this.providerAt25 = t_2.b(this.self, 25);
        this.providerAt30 = t_2.b(this.self, 30);
        this.providerAt31 = t_2.b(this.self, 31);
        this.providerAt29 = t_2.b(this.self, 29);
        this.providerAt28 = t_2.b(this.self, 28);
        this.providerAt33 = t_2.b(this.self, 33);
        this.providerAt32 = t_2.b(this.self, 32);
        this.providerAt34 = t_2.b(this.self, 34);
        this.providerAt23 = t_2.b(this.self, 23);
        // Index 37, even though no providerAt37 field exists.
        this.accountManagerProvider = t_2.b(this.self, 37);
        this.providerAt38 = xe.b.a(new ComponentProvider(this.self, 38));
        this.providerAt36 = t_2.b(this.self, 36);
        this.providerAt35 = t_2.b(this.self, 35);
        this.providerAt22 = t_2.b(this.self, 22);
        this.providerAt39 = t_2.b(this.self, 39);
        this.providerAt21 = t_2.b(this.self, 21);
        this.providerAt20 = t_2.b(this.self, 20);
        this.providerAt41 = t_2.b(this.self, 41);
        this.providerAt40 = t_2.b(this.self, 40);
        this.providerAt42 = t_2.b(this.self, 42);
        this.providerAt44 = t_2.b(this.self, 44);
        this.providerAt43 = t_2.b(this.self, 43);
        this.providerAt45 = t_2.b(this.self, 45);
        this.providerAt46 = t_2.b(this.self, 46);
        this.providerAt47 = t_2.b(this.self, 47);
        this.providerAt48 = t_2.b(this.self, 48);
        this.providerAt49 = t_2.b(this.self, 49);
        this.providerAt50 = t_2.b(this.self, 50);
        this.providerAt51 = t_2.b(this.self, 51);
        this.providerAt52 = t_2.b(this.self, 52);
        this.providerAt53 = t_2.b(this.self, 53);
        this.providerAt54 = t_2.b(this.self, 54);
        this.providerAt55 = t_2.b(this.self, 55);
        this.providerAt56 = t_2.b(this.self, 56);
        this.providerAt57 = t_2.b(this.self, 57);
        this.providerAt60 = t_2.b(this.self, 60);
        this.providerAt63 = t_2.b(this.self, 63);
        this.providerAt62 = t_2.b(this.self, 62);
        this.providerAt61 = t_2.b(this.self, 61);
        this.providerAt59 = t_2.b(this.self, 59);
        this.providerAt58 = t_2.b(this.self, 58);
        this.providerAt67 = t_2.b(this.self, 67);
        this.providerAt68 = t_2.b(this.self, 68);
        this.providerAt66 = t_2.b(this.self, 66);
        this.providerAt70 = t_2.b(this.self, 70);
        this.providerAt71 = t_2.b(this.self, 71);
        this.providerAt69 = t_2.b(this.self, 69);
        this.providerAt73 = t_2.b(this.self, 73);
        this.providerAt72 = t_2.b(this.self, 72);
        this.providerAt74 = t_2.b(this.self, 74);
        this.providerAt75 = t_2.b(this.self, 75);
        this.providerAt76 = t_2.b(this.self, 76);
        this.providerAt77 = t_2.b(this.self, 77);
        this.providerAt78 = t_2.b(this.self, 78);
        this.providerAt79 = t_2.b(this.self, 79);
        this.providerAt65 = t_2.b(this.self, 65);
        this.providerAt64 = t_2.b(this.self, 64);
        this.providerAt80 = t_2.b(this.self, 80);
        this.providerAt81 = t_2.b(this.self, 81);
        this.providerAt82 = t_2.b(this.self, 82);
        this.providerAt83 = t_2.b(this.self, 83);
        this.providerAt84 = t_2.b(this.self, 84);
        this.providerAt85 = t_2.b(this.self, 85);
        this.providerAt89 = t_2.b(this.self, 89);
        this.providerAt88 = t_2.b(this.self, 88);
        this.providerAt87 = t_2.b(this.self, 87);
        this.providerAt86 = t_2.b(this.self, 86);
        this.providerAt92 = t_2.b(this.self, 92);
        this.providerAt91 = xe.b.a(new ComponentProvider(this.self, 91));
        this.providerAt90 = t_2.b(this.self, 90);
        this.providerAt94 = t_2.b(this.self, 94);
        this.providerAt93 = t_2.b(this.self, 93);
        this.providerAt95 = t_2.b(this.self, 95);
        this.providerAt96 = t_2.b(this.self, 96);
        this.providerAt98 = t_2.b(this.self, 98);
        this.providerAt97 = t_2.b(this.self, 97);
        this.providerAt99 = t_2.b(this.self, 99);
        this.providerAt100 = t_2.b(this.self, 100);
        this.providerAt101 = t_2.b(this.self, 101);
        this.providerAt102 = t_2.b(this.self, 102);
        this.providerAt103 = t_2.b(this.self, 103);
        this.providerAt104 = t_2.b(this.self, 104);
        this.providerAt105 = t_2.b(this.self, 105);
        this.providerAt106 = t_2.b(this.self, 106);
        this.providerAt107 = t_2.b(this.self, 107);
        this.providerAt108 = t_2.b(this.self, 108);
        this.providerAt109 = t_2.b(this.self, 109);
    }

    /**
     * Static accessors take the component as an argument and return the stored field unchanged.
     * They return null if called before initialize() has run.
     */
    public static ContextHolder getContextHolder(AppComponent component) {
        return component.contextHolder;
    }

    public static bf.a_2 getProviderAt18(AppComponent component) {
        return component.providerAt18;
    }

    public static bf.a_2 getProviderAt90(AppComponent component) {
        return component.providerAt90;
    }

    public static bf.a_2 getProviderAt19(AppComponent component) {
        return component.providerAt19;
    }

    public static bf.a_2 getProviderAt58(AppComponent component) {
        return component.providerAt58;
    }

    public static bf.a_2 getProviderAt4(AppComponent component) {
        return component.providerAt4;
    }

    public static bf.a_2 getProviderAt12(AppComponent component) {
        return component.providerAt12;
    }

    public static bf.a_2 getProviderAt1(AppComponent component) {
        return component.providerAt1;
    }

    public static bf.a_2 getProviderAt31(AppComponent component) {
        return component.providerAt31;
    }

    /**
     * Builds a new listener on every call, passing 0. The instance method below passes 1, and that
     * int is the only difference between them.
     */
    public static AdLoadListener newAdLoadListener(AppComponent component) {
        return new AdLoadListener((UserPersistence) component.userPersistenceProvider.get(), 0);
    }

    /**
     * Builds a new GetAccount on each call. The casts throw ClassCastException if index 37 does
     * not yield an AccountManager or index 38 does not yield AuthenticatorStrings.
     */
    public final GetAccount getAccount() {
        return new GetAccount((AccountManager) accountManagerProvider.get(), (AuthenticatorStrings) providerAt38.get());
    }

    /**
     * Builds a new listener on every call from index 14, passing 1 where the static variant passes
     * 0.
     */
    public final AdLoadListener adLoadListener() {
        return new AdLoadListener((UserPersistence) userPersistenceProvider.get(), 1);
    }
}
