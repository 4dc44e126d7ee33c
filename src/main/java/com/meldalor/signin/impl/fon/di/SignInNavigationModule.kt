/*
 * Dagger module that binds AuthProcessNavigator to IAuthProcessNavigator, scoped Singleton so the
 * owning component shares one instance.
 */
package com.meldalor.signin.impl.fon.di

import com.meldalor.signin.impl.fon.ui.navigation.AuthProcessNavigator
import com.meldalor.signin.impl.fon.ui.navigation.IAuthProcessNavigator
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class SignInNavigationModule {
    @[Binds Singleton]
    abstract fun provideNavigation(navigator: AuthProcessNavigator): IAuthProcessNavigator
}
