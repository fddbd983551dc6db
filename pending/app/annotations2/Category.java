/*
 * Declares a runtime-retained annotation for type uses and type parameters that holds a single
 * string. Like Categories, it is tagged with AnnotationArrayMeta(Group.class).
 */
package app.annotations2;

import qualifier.AnnotationArrayMeta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationArrayMeta(Group.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Category {
  String value();
}
