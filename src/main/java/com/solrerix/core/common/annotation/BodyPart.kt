/*
 * Field marker annotation kept at runtime so reflection can read it.
 */
package com.solrerix.core.common.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class BodyPart
