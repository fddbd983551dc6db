/*
 * Documented annotation with no elements, retained at runtime, for type uses and type parameters.
 * It is flagged with MetaMarker and given an empty AnnotationArrayMeta list, and TypeMarker's
 * AnnotationArrayMeta refers to it.
 */
package ads.annotations;

import app.annotations.MetaMarker;
import app.annotations.AnnotationArrayMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaMarker
@AnnotationArrayMeta({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultTypeMarker {}
