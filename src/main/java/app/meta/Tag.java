/*
 * Runtime-retained annotation holding a main value and optional alternates, which are empty by
 * default.
 */
package app.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tag {
    String value();
    String[] alternate() default {};
}
