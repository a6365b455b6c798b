/*
 * Fills a table indexed by InterstitialBCReceiver$Command ordinal with the labels 1 to 5 for
 * START, FINISH, CLICK, LEFT and ERROR. The array is sized to the enum's constant count, so every
 * ordinal has a slot.
 */
package adform.receivers;

import com.ixridor.sdk.receivers.InterstitialBCReceiver$Command;

/**
 * Lookup table from InterstitialBCReceiver$Command ordinals to switch case labels.
 */
public abstract class InterstitialCommandSwitchMap {
    public static final int[] $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command = new int[InterstitialBCReceiver$Command.values().length];

    static {
        // Each constant is guarded separately: a NoSuchFieldError leaves only that constant's slot
        // at its default 0, and the other labels are still assigned.
        try {
            $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command[InterstitialBCReceiver$Command.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command[InterstitialBCReceiver$Command.FINISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command[InterstitialBCReceiver$Command.CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command[InterstitialBCReceiver$Command.LEFT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$adform$sdk$receivers$InterstitialBCReceiver$Command[InterstitialBCReceiver$Command.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
