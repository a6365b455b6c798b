/*
 * Runtime-retained annotation whose names array can be read by reflection.
 */
package app.route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Aliases {
  String[] names();
}
