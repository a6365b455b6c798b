/*
 * Runtime-retained annotation holding a single discriminator string that can be read by
 * reflection.
 */
package app.route;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Discriminator {
  String discriminator();
}
