/*
 * Declares a runtime-retained annotation for type uses and type parameters. Its
 * AnnotationArrayMeta names BottomType, and its TypeUseLocationBounds lists the explicit lower and
 * upper bound locations.
 */
package qualifiers;

import qualifiers.meta.AnnotationArrayMeta;
import qualifiers.meta.TypeUseLocationBounds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@AnnotationArrayMeta({BottomType.class})
@TypeUseLocationBounds({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeQualifier {
}
