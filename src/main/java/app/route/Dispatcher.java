/*
 * Combines the serial writer and sink roles with access to a route configuration and a navigate
 * call that takes a RouteKey.
 */
package app.route;

import app.serial.SerialSink;
import app.serial.SerialWriter;

public interface Dispatcher extends SerialWriter, SerialSink {
  AbstractRoute getConfig();
  void navigate(RouteKey key);
}
