/*
 * RxJava consumer that casts each received object to Throwable and passes it to errorHandler.b.
 */
package app.socket;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int branch;
    public final kj.b errorHandler;

    public ErrorConsumer(kj.b logger, int i) {
        this.branch = i;
        this.errorHandler = logger;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(java.lang.Object obj) {
        Throwable th;
        int i = this.branch;
        kj.b logger = this.errorHandler;
        // Whatever the value of branch, every nested path ends in the same b call with the cast
        // throwable, so the outcome is the same for 0 and for any other value.
        switch (i) {
            case 0:
                // The cast throws ClassCastException if the received object is not a Throwable,
                // and in that case b is never reached.
                th = (Throwable) obj;
                switch (i) {
                    case 0:
                        logger.b(th);
                        return;
                    default:
                        logger.b(th);
                        return;
                }
            default:
                th = (Throwable) obj;
                switch (i) {
                    case 0:
                        logger.b(th);
                        return;
                    default:
                        logger.b(th);
                        return;
                }
        }
    }
}
