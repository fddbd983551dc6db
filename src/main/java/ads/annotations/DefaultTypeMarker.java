/*
 * Documented annotation with no elements, retained at runtime, for type uses and type parameters.
 * It is flagged with DefaultQualifierInHierarchy and given an empty SubtypeOf list, and TypeMarker's
 * SubtypeOf refers to it.
 */
package ads.annotations;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultQualifierInHierarchy
@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultTypeMarker {}
