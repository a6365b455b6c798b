/*
 * Route key whose string form is exactly its name, so toString always returns what getName
 * returns.
 */
package app.route;

public abstract class NamedRoute extends RouteKey {
  public abstract String getName();

  @Override
  public String toString() {
    return getName();
  }
}
