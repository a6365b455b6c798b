package com.ixridor.sdk.entities;

import android.os.Handler;

import com.ixridor.sdk.services.EvteVexService;

import java.io.Serializable;
import java.util.Observable;

import u6.AdRequestState;

/**
 * Base class for observable services that run scheduled tasks.
 */
public abstract class ObservableService extends Observable implements Serializable
{
    public enum Status {
        STOPPED(0),
        RUNNING(1),
        PAUSED(2),
        FROZEN(3);

        private int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Unknown codes such as 4 map to STOPPED instead of throwing.
         */
        public static Status parseType(int value) {
            switch (value) {
                case 0:
                    return STOPPED;
                case 1:
                    return RUNNING;
                case 2:
                    return PAUSED;
                case 3:
                    return FROZEN;
                default:
                    return STOPPED;
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Transient fields skip serialization, so after deserializing, handler and task are null.
     * Pause and scheduleRefresh recreate the handler.
     */
    public transient AdRequestState task;

    /**
     * Represents the observable status.
     */
    public Status status = Status.STOPPED;

    /**
     * Allows the observable to be scheduled to perform a task some time in the future.
     */
    public transient Handler handler = new Handler();

    /**
     * Pauses the observable if it is running.
     */
    public final void pause() {
        // Only RUNNING becomes PAUSED. Clearing callbacks drops pending refresh posts, and the
        // running task is cancelled.
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            if (handler == null) {
                handler = new Handler();
            }
            handler.removeCallbacksAndMessages(null);
            if (null != task) {
                task.cancel(true);
                task = null;
            }
            System.currentTimeMillis();
        }
    }

    public int refreshCount;

    /**
     * This requires the instance to be an EvteVexService and task to be non-null. Each call
     * posts one EvteVexTask after refreshInterval milliseconds.
     */
    public final void scheduleRefresh(AdRequestState task, long refreshInterval) {
        // the request's payload is read but not used
        Object payload = task.request.payload;
        this.refreshCount++;

        // if the handler isn't instantiated then allocate one
        if (handler == null) {
            handler = new Handler();
        }
        handler.postDelayed(new EvteVexTask((EvteVexService)this, task), refreshInterval);
    }

    /**
     * Calls setChanged() and then notifyObservers, passing obj when it is not null.
     */
    public final void notifyChanged(Object obj) {
        // Without setChanged, Observable skips the notification.
        setChanged();
        if (obj != null) {
            notifyObservers(obj);
        }
        else {
            notifyObservers();
        }
    }
}
