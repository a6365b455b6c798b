/*
 * Receives the result of a QueryInfo generation request for one key and reports it to a shared
 * holder. On success the key, query string and QueryInfo go to holder.c. On failure the error text
 * is stored on the SignalResult in holder.d, and the count in the j_2 held in holder.b is
 * decremented under its lock, running its Runnable once the count reaches zero or less.
 */
package scar;

import com.facebook.appevents.j_2;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.ibm.icu.impl.number.a0_2;

import signals.SignalResult;

/**
 * Signal QueryInfo callback.
 */
public final class QueryCallback extends QueryInfoGenerationCallback {

    public final int mode;
    public final String key;
    public final a0_2 holder;

    public QueryCallback(String key, a0_2 holder, int mode) {
        this.mode = mode;
        this.key = key;
        this.holder = holder;
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // The mode value only selects a branch; all branches pass the same three arguments.
        switch (mode) {
            case 0:
                holder.c(key, queryInfo.getQuery(), queryInfo);
                return;
            case 1:
                holder.c(key, queryInfo.getQuery(), queryInfo);
                return;
            default:
                holder.c(key, queryInfo.getQuery(), queryInfo);
        }
    }

    @Override
    public void onFailure(String error) {
        // Writing the error before decrementing means the completion Runnable, if it runs in this
        // call, sees the message already set; every mode takes this same path.
        switch (mode) {
            case 0: {
                ((SignalResult) holder.d).errorMessage = error;
                j_2 semaphore = (j_2) holder.b;
                synchronized (semaphore) {
                    // Run the completion callback once every pending query has finished
                    if (--semaphore.b <= 0) {
                        Runnable onDone = (Runnable) semaphore.c;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }
                return;
            }
            case 1: {
                ((SignalResult) holder.d).errorMessage = error;
                j_2 semaphore = (j_2) holder.b;
                synchronized (semaphore) {
                    // With the count at 1 this call takes it to 0 and runs the Runnable; with 3 it
                    // leaves 2 and returns without running it.
                    if (--semaphore.b <= 0) {
                        Runnable onDone = (Runnable) semaphore.c;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }
                return;
            }
            default: {
                ((SignalResult) holder.d).errorMessage = error;
                j_2 semaphore = (j_2) holder.b;
                synchronized (semaphore) {
                    if (--semaphore.b <= 0) {
                        Runnable onDone = (Runnable) semaphore.c;
                        if (onDone != null) {
                            onDone.run();
                        }
                    }
                }
            }
        }
    }

}
