/*
 * Maps each SASRemoteLogger.ChannelType ordinal to a small case number, RTB to 1 and MEDIATION to
 * 2, leaving other values at 0; a NoSuchFieldError from a missing constant is swallowed so the
 * rest of the table still fills.
 */
package remotelog;

import com.smartadserver.android.library.components.remotelogger.SASRemoteLogger;

/**
 * Switch indices for {@link SASRemoteLogger.ChannelType} values.
 */
public abstract class ChannelTypeMap {
    public static final int[] $SwitchMap$com$smartadserver$android$library$components$remotelogger$SASRemoteLogger$ChannelType = new int[SASRemoteLogger.ChannelType.values().length];

    static {
        try {
            $SwitchMap$com$smartadserver$android$library$components$remotelogger$SASRemoteLogger$ChannelType[SASRemoteLogger.ChannelType.RTB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$smartadserver$android$library$components$remotelogger$SASRemoteLogger$ChannelType[SASRemoteLogger.ChannelType.MEDIATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
