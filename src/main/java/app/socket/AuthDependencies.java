package app.socket;

import co.braterix.account.usecase.GetAccount;
import co.braterix.user.persistence.user.UserPersistence;

import io.reactivex.rxjava3.core.Completable;

/**
 * Holds the three collaborators given at construction. The fields are public, final and set once.
 */
public final class AuthDependencies {
    public final GetAccount accountUseCase;
    public final UserPersistence sessionStore;
    public final RetryCounter dispatcher;

    public AuthDependencies(GetAccount getAccount, UserPersistence userPersistence, RetryCounter retryCounter) {
        this.accountUseCase = getAccount;
        this.sessionStore = userPersistence;
        this.dispatcher = retryCounter;
    }

    /**
     * Sends the "login" event with the token, then subscribes to the user's channel; fails with
     * SocketAuthException when the server refuses either step.
     */
    public Completable authorize(MainEvent cluster, String token) {
        return (Completable) new AuthFlowFunction(this, cluster, 0).apply(token);
    }
}
