/*
 * Declares a runtime-retained annotation for type uses and type parameters, tagged with
 * QualifierMarker and with receiver and return listed in its TypeUseLocationBounds.
 */
package qualifiers;

import qualifiers.meta.QualifierMarker;
import qualifiers.meta.TypeUseLocationBounds;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierMarker
@TypeUseLocationBounds(value = {TypeUseLocation.RECEIVER, TypeUseLocation.RETURN})
public @interface ReceiverReturnType {
}
