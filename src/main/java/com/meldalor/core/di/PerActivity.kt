/*
 * Declares a Dagger scope: bindings marked with it get one instance per scoped component.
 */
package com.meldalor.core.di

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
