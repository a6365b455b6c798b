package app.socket;

import co.braterix.socket.RxSocketClusterWrapper$Status;

import io.reactivex.rxjava3.functions.Action;

public final class AuthenticatedAction implements Action {
    public final SocketClient owner;

    public AuthenticatedAction(SocketClient socketClient) {
        this.owner = socketClient;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public final void run() {
        SocketClient socketClient = this.owner;
        RxSocketClusterWrapper$Status status = socketClient.status = RxSocketClusterWrapper$Status.READY;
        socketClient.statusUpdates.onNext(status);
        kj.d.a.g("Socket: Authenticated.");
    }
}
