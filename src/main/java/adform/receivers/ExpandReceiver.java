/*
 * Concrete receiver whose kind selects the onReceive branch and whose owner is cast to match that
 * branch.
 */
package adform.receivers;

public final class ExpandReceiver extends AdBroadcastReceiver {
    public final int kind;
    public final Object owner;
    public static final int VERSION = 0;

    public ExpandReceiver(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
