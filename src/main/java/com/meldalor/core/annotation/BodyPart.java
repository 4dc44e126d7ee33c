/*
 * Marks a field; runtime retention lets code read the mark through reflection, and the target
 * limits it to fields.
 */
package com.meldalor.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BodyPart {
}
