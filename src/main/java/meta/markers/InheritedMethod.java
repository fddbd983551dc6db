/*
 * Memberless marker for methods, retained at runtime so reflection on the annotated method can
 * find it.
 */
package meta.markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface InheritedMethod {}
