/*
 * Fills a table indexed by ExpandBCReceiver$Command ordinal with the labels 1 to 4 for START,
 * FINISH, CLICK and LEFT. Slots with no assignment stay at 0.
 */
package adform.receivers;

import com.ixridor.sdk.receivers.ExpandBCReceiver$Command;

/**
 * Lookup table from ExpandBCReceiver$Command ordinals to switch case labels.
 */
public abstract class ExpandCommandSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$receivers$ExpandBCReceiver$Command = new int[ExpandBCReceiver$Command.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a constant absent at run time
        // leaves only its own slot at 0 and class initialization still succeeds.
        try {
            $SwitchMap$com$adform$sdk$receivers$ExpandBCReceiver$Command[ExpandBCReceiver$Command.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$ExpandBCReceiver$Command[ExpandBCReceiver$Command.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$ExpandBCReceiver$Command[ExpandBCReceiver$Command.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$ExpandBCReceiver$Command[ExpandBCReceiver$Command.LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
