/*
 * Provides one shared mutable HashMap under the RUNTIME_KEEPER name; every injection of that
 * qualified map gets the same instance.
 */
package com.meldalor.core.di.module

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
class RuntimeDataKeeperModule {

    companion object {
        const val RUNTIME_KEEPER = "RUNTIME_KEEPER"
    }

    @Named(RUNTIME_KEEPER)
    @Singleton
    @Provides
    fun provideRuntimeMap(): MutableMap<String, Any> =
            HashMap()
}
