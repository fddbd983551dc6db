/*
 * Declares a runtime-retained annotation for type uses and type parameters. It carries an array of
 * Checker Framework format conversion categories and is itself tagged with
 * SubtypeOf(UnknownFormat.class).
 */
package app.annotations2;

import org.checkerframework.checker.formatter.qual.UnknownFormat;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.formatter.qual.ConversionCategory;

@SubtypeOf(UnknownFormat.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Categories {
  ConversionCategory[] value();
}
