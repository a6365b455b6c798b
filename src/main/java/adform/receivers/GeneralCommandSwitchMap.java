package adform.receivers;

import com.ixridor.sdk.receivers.GeneralActivityReceiver$Command;

/**
 * Lookup table from GeneralActivityReceiver$Command ordinals to switch case labels.
 */
public abstract class GeneralCommandSwitchMap {
    /**
     * No entries are ever filled, so every slot stays 0.
     */
    public static final int[] $SwitchMap$com$adform$sdk$receivers$GeneralActivityReceiver$Command = new int[GeneralActivityReceiver$Command.values().length];
}
