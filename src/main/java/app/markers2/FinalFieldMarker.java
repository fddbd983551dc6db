/*
 * Runtime-visible field annotation, so it can be found reflectively, whose RequiredModifiers
 * meta-annotation pairs it with the final modifier.
 */
package app.markers2;

import com.google.errorprone.annotations.Modifier;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import com.google.errorprone.annotations.RequiredModifiers;

@RequiredModifiers(modifier = Modifier.FINAL)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FinalFieldMarker {}
