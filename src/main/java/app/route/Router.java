/*
 * Combines the serial reader and cursor roles with access to the route configuration and the
 * current route key.
 */
package app.route;

import app.serial.SerialCursor;
import app.serial.SerialReader;

public interface Router extends SerialReader, SerialCursor {
  AbstractRoute getConfig();
  RouteKey getRouteKey();
}
