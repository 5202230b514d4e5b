/*
 * Annotation holding a string value and an encoded flag that defaults to false, kept at runtime so
 * reflection can read it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Query {

    String value();

    boolean encoded() default false;
}
