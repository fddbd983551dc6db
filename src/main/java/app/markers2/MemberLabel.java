/*
 * Single-string label for fields and methods, kept in class files but not readable through
 * reflection at runtime.
 */
package app.markers2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface MemberLabel {

    String value();
}
