/*
 * A separate runtime-retained javax.inject scope annotation; scopes match by annotation type, so
 * it never equals PerChildFragment.
 */
package com.meldalor.core.commons.di.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class PerGrandChildFragment
