/*
 * Deprecated string-array tag for methods, with the same shape and class-file retention as
 * DeprecatedMethodTags.
 */
package app.markers2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface MethodTags {

    String[] value();
}
