/*
 * Dagger module binding ISplashLauncher to the internal SplashLauncher implementation.
 */
package com.meldalor.splash.commons.fon.di

import com.meldalor.splash.api.ISplashLauncher
import com.meldalor.splash.commons.fon.ui.SplashLauncher
import dagger.Binds
import dagger.Module

@Module
abstract class SplashModule {

    @Binds
    internal abstract fun provideSplashLauncher(splashLauncher: SplashLauncher): ISplashLauncher
}
