/*
 * Declares a marker with no elements for type uses and type parameters; SOURCE retention means the
 * compiler discards it, so reflection never sees it.
 */
package annotations2;

import meta.AnnotationArrayMeta;
import meta.MetaMarker;
import meta.MetaTag;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaMarker
@AnnotationArrayMeta({})
@MetaTag
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
public @interface TypeUseMarker {}
