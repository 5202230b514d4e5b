/*
 * Runtime-retained annotation that names a Class value and a nullSafe flag, which defaults to
 * true.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConverterBinding {

    Class value();

    boolean nullSafe() default true;
}
