/*
 * Marks a type with a string id that stays readable by reflection at run time and defaults to
 * empty.
 */
package com.lorvarel.content.basic;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActivityId {
    String id() default "";
}
