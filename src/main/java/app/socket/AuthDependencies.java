package app.socket;

import ads.AdLoadListener;
import co.braterix.account.usecase.GetAccount;

/**
 * Holds the three collaborators given at construction. The fields are public, final and set once.
 */
public final class AuthDependencies {
    public final GetAccount accountUseCase;
    public final AdLoadListener sessionStore;
    public final RetryCounter dispatcher;

    public AuthDependencies(GetAccount getAccount, AdLoadListener adLoadListener, RetryCounter retryCounter) {
        this.accountUseCase = getAccount;
        this.sessionStore = adLoadListener;
        this.dispatcher = retryCounter;
    }
}
