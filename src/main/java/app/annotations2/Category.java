/*
 * Declares a runtime-retained annotation for type uses and type parameters that holds a single
 * string. Like Categories, it is tagged with SubtypeOf(UnknownFormat.class).
 */
package app.annotations2;

import org.checkerframework.checker.formatter.qual.UnknownFormat;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(UnknownFormat.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Category {
  String value();
}
