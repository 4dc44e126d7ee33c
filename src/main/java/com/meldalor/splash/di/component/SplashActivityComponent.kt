/*
 * Dagger subcomponent that injects SplashActivity at activity scope using the splash view-model
 * module; its builder lets the parent graph create one for each activity instance.
 */
package com.meldalor.splash.di.component

import com.meldalor.core.di.PerActivity
import com.meldalor.splash.di.module.SplashViewModelModule
import com.meldalor.splash.ui.view.SplashActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerActivity
@Subcomponent(modules = [
    SplashViewModelModule::class
])
interface SplashActivityComponent : AndroidInjector<SplashActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashActivity>()
}
