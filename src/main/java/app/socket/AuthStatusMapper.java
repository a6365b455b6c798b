/*
 * RxJava function whose result ignores its input and depends on branch. Branch 0 returns
 * owner.authStatuses.firstOrError(), and any other value returns owner.statusUpdates itself.
 */
package app.socket;

import io.reactivex.rxjava3.functions.Function;

public final class AuthStatusMapper implements Function {
    public final int branch;
    public final SocketClient owner;

    public AuthStatusMapper(SocketClient socketClient, int i) {
        this.branch = i;
        this.owner = socketClient;
    }

    @Override // io.reactivex.rxjava3.functions.Function
    public final java.lang.Object apply(java.lang.Object obj) {
        switch (this.branch) {
            case 0:
                return this.owner.authStatuses.firstOrError();
            default:
                return this.owner.statusUpdates;
        }
    }
}
