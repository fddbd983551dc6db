/*
 * Marker annotation with no elements, allowed on type uses and type parameters; its
 * TypeUseLocationBounds meta-annotation names the Checker Framework's explicit lower and upper
 * bound locations.
 */
package app.annotations;

import qualifiers.AnnotationArrayMeta;
import qualifiers.TypeUseLocationBounds;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@AnnotationArrayMeta({})
@TypeUseLocationBounds(value = {
        TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundedTypeUse {}
