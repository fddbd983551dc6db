/*
 * Declares a runtime-retained type annotation tied to the null literal through LiteralQualifier,
 * with the lower-bound location as its DefaultLocation. Its own AnnotationArrayMeta is empty while
 * TypeQualifier lists BottomType in its one, and it also carries the AdCallbackDispatcher and
 * QualifierFlag markers.
 */
package qualifiers;

import qualifiers.meta.AdCallbackDispatcher;
import qualifiers.meta.AnnotationArrayMeta;
import qualifiers.meta.DefaultLocation;
import qualifiers.meta.LiteralQualifier;
import qualifiers.meta.QualifierFlag;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@AdCallbackDispatcher
@LiteralQualifier(LiteralKind.NULL)
@AnnotationArrayMeta({})
@DefaultLocation(value = TypeUseLocation.LOWER_BOUND)
@QualifierFlag
public @interface BottomType {
}
