package app.logging;

import com.smartadserver.android.coresdk.util.logging.SCSLog;

/**
 * <p>Interface for filtering log messages based on their log level.</p>
 */
public interface LogFilter {
  /**
   * Indicates whether the given {@link SCSLog.Level} is accepted or not.
   *
   * @param level Level to be checked
   * @return true if the given log level is accepted and false if it is filtered
   */
  boolean isLoggable(SCSLog.Level level);
}
