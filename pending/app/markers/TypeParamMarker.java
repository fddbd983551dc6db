/*
 * Declares a documented, runtime-visible marker for type uses and type parameters, itself
 * annotated with MarkerMeta and an AnnotationArrayMeta listing TypeUseMarker.
 */
package app.markers;

import app.meta.AnnotationArrayMeta;
import app.meta.MarkerMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerMeta
@AnnotationArrayMeta(TypeUseMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParamMarker {
}
