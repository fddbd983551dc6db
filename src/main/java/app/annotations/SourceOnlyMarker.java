/*
 * Annotation without elements, dropped after compilation; its empty target list means it can only
 * serve as an element type inside other annotations.
 */
package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {}
