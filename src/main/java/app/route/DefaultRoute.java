/*
 * A route with a fixed configuration of twelve positional settings, including a four-space string
 * and the string "type", paired with EmptyDefaults.EMPTY.
 */
package app.route;

import app.defaults.EmptyDefaults;

public final class DefaultRoute extends AbstractRoute {
  public DefaultRoute() {
    super(new RouteConfiguration(false,
      false,
      false,
      false,
      false,
      true,
      "    ",
      false,
      false,
      "type",
      false,
      true),
      EmptyDefaults.EMPTY
    );
  }
}
