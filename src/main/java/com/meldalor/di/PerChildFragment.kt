/*
 * Declares a Dagger scope; Kotlin's bare @Retention keeps it at runtime.
 */
package com.meldalor.di

import javax.inject.Scope

@Scope
@Retention
annotation class PerChildFragment
