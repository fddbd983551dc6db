/*
 * Documented annotation with no elements, retained at runtime, that may be placed on type uses and
 * type parameters. AnnotationArrayMeta links it to DefaultTypeMarker.
 */
package ads.annotations;

import app.annotations.AnnotationArrayMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArrayMeta(DefaultTypeMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeMarker {}
