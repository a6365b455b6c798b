package app.di;

import androidx.fragment.app.Fragment;

import app.categories2.CategoriesEntryPoint;
import app.categories2.GameCategoriesEntryPoint;
import app.categories2.HomeCategoriesEntryPoint;
import app.categories2.RanksCategoriesEntryPoint;
import app.categories.di.CategoryDetailsEntryPoint;
import app.await.AwaitQuestionEntryPoint;
import app.editprofile.EditProfileFragmentComponent;
import app.friends.FriendsEntryPoint;
import app.gamefinished.GameFinishedEntryPoint;
import app.gameinit.GameInitEntryPoint;
import app.mode.GameModeEntryPoint;
import app.navigation.NotificationsFragmentComponent;
import app.profile.AboutFragmentComponent;
import app.profile.ui.ProfileFragmentComponent;
import app.question.QuestionEntryPoint;
import app.report.ReportQuestionEntryPoint;
import app.search.di.SearchUsersEntryPoint;
import addquestion.AddQuestionFormEntryPoint;
import com.applovin.impl.adview.t_2;
import display.CategoryStatusConverter;
import navigation.challenge.ChallengeFriendsEntryPoint;
import navigation.friends.MyFriendsEntryPoint;
import profile.PhotoDialogFragmentComponent;
import registration.RegistrationFormEntryPoint;

/**
 * Holds the providers for one fragment and implements every screen entry point listed, so one
 * instance serves any of these screens. It is built with the app-level and activity-level
 * components it draws from.
 */
public final class FragmentComponent implements screen1.ScreenEntryPoint, screen2.ScreenEntryPoint, screen3.ScreenEntryPoint, screen4.ScreenEntryPoint, screen5.ScreenEntryPoint, RegistrationFormEntryPoint, screen6.ScreenEntryPoint, GameFinishedEntryPoint, ReportQuestionEntryPoint, GameInitEntryPoint, GameModeEntryPoint, QuestionEntryPoint, AwaitQuestionEntryPoint, CategoriesEntryPoint, GameCategoriesEntryPoint, HomeCategoriesEntryPoint, RanksCategoriesEntryPoint, CategoryDetailsEntryPoint, AddQuestionFormEntryPoint, FriendsEntryPoint, ChallengeFriendsEntryPoint, MyFriendsEntryPoint, SearchUsersEntryPoint, NotificationsFragmentComponent, ProfileFragmentComponent, AboutFragmentComponent, EditProfileFragmentComponent, PhotoDialogFragmentComponent, screen7.ScreenEntryPoint, screen8.ScreenEntryPoint, screen9.ScreenEntryPoint, screen10.ScreenEntryPoint, screen11.ScreenEntryPoint, screen12.ScreenEntryPoint, screen13.ScreenEntryPoint, screen14.ScreenEntryPoint, screen15.ScreenEntryPoint, screen16.ScreenEntryPoint, screen17.ScreenEntryPoint, te.b, we.a_2 {
  /**
   * App-wide component. It is passed to every provider in initialize() alongside the activity
   * scope.
   */
  public final AppComponent appComponent;

  public final CategoryStatusConverter lifecycleOwner;

  /**
   * Activity-level component. It is handed to every provider together with this instance.
   */
  public final ActivityComponent scope;

  /**
   * The fragment this component was built for. It is kept for the component's whole life.
   */
  public final Fragment fragment;

  /**
   * Rule for every providerAtN field: N equals the index passed to its builder in initialize().
   * There are 74 fields covering indices 0 through 73 with no gaps. Renaming or renumbering one
   * without the other points the field at a different binding.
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

  public bf.a_2 providerAt14;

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

  public bf.a_2 providerAt35;

  public bf.a_2 providerAt36;

  public bf.a_2 providerAt37;

  public bf.a_2 providerAt38;

  public bf.a_2 providerAt39;

  public bf.a_2 providerAt40;

  public bf.a_2 providerAt41;

  public bf.a_2 providerAt42;

  public bf.a_2 providerAt43;

  public bf.a_2 providerAt44;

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

  /**
   * Every field is assigned before initialize() passes this instance to the providers. Any
   * provider that reads these fields during construction therefore sees them set.
   */
  public FragmentComponent(final AppComponent appComponent, final AdController adController, final ActivityComponent scope, final CategoryStatusConverter lifecycleOwner,
      final Fragment fragment) {
    this.appComponent = appComponent;
    this.scope = scope;
    this.fragment = fragment;
    this.lifecycleOwner = lifecycleOwner;
    initialize();
  }

  /**
   * Fills each provider field with a builder for its own index. Two builders are used: t_2.c for
   * most indices, and xe.b.a wrapping a SwitchingProvider2 for indices 4, 8, 11, 12, 18, 28, 33,
   * 34, 36, 49, 54, 59, 60, 65, 69 and 73. The assignment order is not numeric, so the index
   * passed always comes from the field name, not from its position. Until this method returns, the
   * fields are null.
   */
  private void initialize() {
    this.providerAt0 = t_2.c(appComponent, this.scope, this, 0);
    this.providerAt1 = t_2.c(appComponent, this.scope, this, 1);
    this.providerAt2 = t_2.c(appComponent, this.scope, this, 2);
    this.providerAt3 = t_2.c(appComponent, this.scope, this, 3);
    // First of the indices built through xe.b.a around a SwitchingProvider2 instead of t_2.c. Keep
    // the builder per index as is when adding bindings.
    this.providerAt4 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 4));
    this.providerAt5 = t_2.c(appComponent, this.scope, this, 5);
    this.providerAt6 = t_2.c(appComponent, this.scope, this, 6);
    this.providerAt7 = t_2.c(appComponent, this.scope, this, 7);
    this.providerAt8 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 8));
    this.providerAt9 = t_2.c(appComponent, this.scope, this, 9);
    // Index 11 is assigned before 10. The field name, not the line order, decides which index a
    // field holds.
    this.providerAt11 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 11));
    this.providerAt10 = t_2.c(appComponent, this.scope, this, 10);
    this.providerAt12 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 12));
    this.providerAt13 = t_2.c(appComponent, this.scope, this, 13);
    this.providerAt14 = t_2.c(appComponent, this.scope, this, 14);
    this.providerAt15 = t_2.c(appComponent, this.scope, this, 15);
    this.providerAt16 = t_2.c(appComponent, this.scope, this, 16);
    this.providerAt18 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 18));
    this.providerAt17 = t_2.c(appComponent, this.scope, this, 17);
    this.providerAt19 = t_2.c(appComponent, this.scope, this, 19);
    this.providerAt21 = t_2.c(appComponent, this.scope, this, 21);
    this.providerAt20 = t_2.c(appComponent, this.scope, this, 20);
    this.providerAt22 = t_2.c(appComponent, this.scope, this, 22);
    this.providerAt23 = t_2.c(appComponent, this.scope, this, 23);
    this.providerAt24 = t_2.c(appComponent, this.scope, this, 24);
    this.providerAt25 = t_2.c(appComponent, this.scope, this, 25);
    this.providerAt26 = t_2.c(appComponent, this.scope, this, 26);
    this.providerAt28 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 28));
    this.providerAt27 = t_2.c(appComponent, this.scope, this, 27);
    this.providerAt29 = t_2.c(appComponent, this.scope, this, 29);
    this.providerAt30 = t_2.c(appComponent, this.scope, this, 30);
    // Index 33 precedes 32 and 31 here. Each field still receives its own number.
    this.providerAt33 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 33));
    this.providerAt32 = t_2.c(appComponent, this.scope, this, 32);
    this.providerAt31 = t_2.c(appComponent, this.scope, this, 31);
    this.providerAt34 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 34));
    this.providerAt36 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 36));
    this.providerAt35 = t_2.c(appComponent, this.scope, this, 35);
    this.providerAt38 = t_2.c(appComponent, this.scope, this, 38);
    this.providerAt37 = t_2.c(appComponent, this.scope, this, 37);
    this.providerAt39 = t_2.c(appComponent, this.scope, this, 39);
    this.providerAt41 = t_2.c(appComponent, this.scope, this, 41);
    this.providerAt40 = t_2.c(appComponent, this.scope, this, 40);
    this.providerAt42 = t_2.c(appComponent, this.scope, this, 42);
    this.providerAt43 = t_2.c(appComponent, this.scope, this, 43);
    this.providerAt44 = t_2.c(appComponent, this.scope, this, 44);
    this.providerAt45 = t_2.c(appComponent, this.scope, this, 45);
    this.providerAt46 = t_2.c(appComponent, this.scope, this, 46);
    this.providerAt48 = t_2.c(appComponent, this.scope, this, 48);
    this.providerAt49 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 49));
    this.providerAt47 = t_2.c(appComponent, this.scope, this, 47);
    this.providerAt50 = t_2.c(appComponent, this.scope, this, 50);
    this.providerAt51 = t_2.c(appComponent, this.scope, this, 51);
    this.providerAt52 = t_2.c(appComponent, this.scope, this, 52);
    this.providerAt53 = t_2.c(appComponent, this.scope, this, 53);
    this.providerAt54 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 54));
    this.providerAt56 = t_2.c(appComponent, this.scope, this, 56);
    this.providerAt55 = t_2.c(appComponent, this.scope, this, 55);
    this.providerAt57 = t_2.c(appComponent, this.scope, this, 57);
    this.providerAt58 = t_2.c(appComponent, this.scope, this, 58);
    this.providerAt60 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 60));
    // Both 60 and 59 use the wrapped builder. 60 is assigned first.
    this.providerAt59 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 59));
    this.providerAt61 = t_2.c(appComponent, this.scope, this, 61);
    this.providerAt62 = t_2.c(appComponent, this.scope, this, 62);
    this.providerAt63 = t_2.c(appComponent, this.scope, this, 63);
    this.providerAt65 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 65));
    this.providerAt64 = t_2.c(appComponent, this.scope, this, 64);
    this.providerAt66 = t_2.c(appComponent, this.scope, this, 66);
    this.providerAt67 = t_2.c(appComponent, this.scope, this, 67);
    this.providerAt69 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 69));
    this.providerAt68 = t_2.c(appComponent, this.scope, this, 68);
    this.providerAt70 = t_2.c(appComponent, this.scope, this, 70);
    this.providerAt71 = t_2.c(appComponent, this.scope, this, 71);
    this.providerAt72 = t_2.c(appComponent, this.scope, this, 72);
    this.providerAt73 = xe.b.a(new SwitchingProvider2(appComponent, this.scope, this, 73));
  }
}
