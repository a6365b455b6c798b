package app.logging;

/**
 * The log holder shared by the SDK loggers (Logger.getInstance keeps one in {@link #instance});
 * the app component keeps one as its logging module.
 */
public final class SharedLogHolder {
    public static SharedLogHolder instance;
}
