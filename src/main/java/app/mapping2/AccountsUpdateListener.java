/*
 * Listens for Android account changes and passes the current account, read again from the
 * session's use case, on to a main-event target as an Optional.
 */
package app.mapping2;

import android.accounts.Account;
import android.accounts.OnAccountsUpdateListener;

import app.channels.DialogResources;
import app.channels.MainEvent;

import java.util.Optional;

public final class AccountsUpdateListener implements OnAccountsUpdateListener {
    public final DialogResources updateTarget;
    public final AccountSession accountSource;

    public AccountsUpdateListener(DialogResources updateTarget, AccountSession accountSource) {
        this.updateTarget = updateTarget;
        this.accountSource = accountSource;
    }

    @Override
    public final void onAccountsUpdated(Account[] accounts) {
        // The accounts array from the callback is ignored; the account is always read again from
        // the use case.
        Optional result = accountSource.useCase.getAccount();
        // updateTarget must be a MainEvent; any other DialogResources will fail this cast at
        // runtime.
        MainEvent mainEvent = (MainEvent) updateTarget;
        mainEvent.offer(result);
    }
}
