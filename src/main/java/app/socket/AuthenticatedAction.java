/*
 * Action that marks the owning SocketClient as READY, publishes that status on statusUpdates and
 * logs the authentication.
 */
package app.socket;

import co.braterix.socket.Status;

import io.reactivex.rxjava3.functions.Action;

import logging.Log2;

public final class AuthenticatedAction implements Action {
    public final SocketClient owner;

    public AuthenticatedAction(SocketClient socketClient) {
        this.owner = socketClient;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        SocketClient socketClient = this.owner;
        // The status field is assigned before the emission, so a subscriber that reads
        // owner.status while handling the event already sees READY.
        Status status = socketClient.status = Status.READY;
        socketClient.statusUpdates.onNext(status);
        Log2.i("Socket: Authenticated.");
    }
}
