/*
 * Provides the NavigationPendingIntentFactory object itself, rather than constructing a new
 * instance, as the singleton INavigationPendingIntentFactory.
 */
package com.meldalor.navigation.commons.di

import com.meldalor.navigation.api.INavigationPendingIntentFactory
import com.meldalor.navigation.commons.NavigationPendingIntentFactory

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
internal class NavigationPendingIntentFactoryModule {
    @Provides
    @Singleton
    fun provideNavigationPendingIntentFactory(): INavigationPendingIntentFactory {
        return NavigationPendingIntentFactory
    }
}
