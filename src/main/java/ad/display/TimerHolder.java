/*
 * Shared base state: a Timer, null until assigned, and a running flag starting false.
 */
package ad.display;

import java.util.Timer;

public abstract class TimerHolder {
    public Timer timer = null;
    public boolean running = false;
}
