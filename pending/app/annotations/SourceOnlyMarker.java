/*
 * Annotation without elements, dropped after compilation; its empty target list means it can only
 * serve as an element type inside other annotations.
 */
package app.annotations;

import qualifiers.AnnotationArrayMeta;
import qualifiers.SourceOnlyMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArrayMeta({})
@SourceOnlyMeta
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
public @interface SourceOnlyMarker {}
