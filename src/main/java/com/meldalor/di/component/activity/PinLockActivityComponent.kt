/*
 * Dagger subcomponent that injects a PinLockActivity from PinLockActivityModule, sharing
 * PerActivity bindings within one activity.
 */
package com.meldalor.di.component.activity

import com.meldalor.di.PerActivity
import com.meldalor.di.module.PinLockActivityModule
import com.meldalor.pinsettings.ui.view.PinLockActivity

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [PinLockActivityModule::class])
@PerActivity
interface PinLockActivityComponent : AndroidInjector<PinLockActivity> {

    /**
     * Seeding this builder with the activity makes the activity itself a binding.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinLockActivity>()
}
