/*
 * Provides one shared mutable string-keyed map, qualified by the RUNTIME_KEEPER name, for the
 * whole component.
 */
package com.meldalor.di.module

import dagger.Module
import dagger.Provides

import java.util.HashMap

import javax.inject.Named
import javax.inject.Singleton

@Module
class RuntimeDataKeeperModule {
    @Provides
    @Singleton
    @Named(RUNTIME_KEEPER)
    fun provideRuntimeMap(): MutableMap<String, Any> = HashMap()

    companion object {
        // Injection sites must use this same @Named value.
        const val RUNTIME_KEEPER = "RUNTIME_KEEPER"
    }
}
