/*
 * Deprecated method annotation holding a list of strings, kept in class files but not visible
 * through runtime reflection.
 */
package app.markers2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Deprecated
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface DeprecatedMethodTags {

    String[] value();
}
