/*
 * Dagger subcomponent that injects a SplashActivity from SplashViewModelModule, sharing
 * PerActivity bindings within one activity.
 */
package com.meldalor.di.component.activity

import com.meldalor.di.PerActivity
import com.meldalor.di.module.SplashViewModelModule
import com.meldalor.splash.ui.view.SplashActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [SplashViewModelModule::class])
@PerActivity
interface SplashActivityComponent : AndroidInjector<SplashActivity> {

    /**
     * Seeding this builder with the activity makes the activity itself a binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SplashActivity>()
}
