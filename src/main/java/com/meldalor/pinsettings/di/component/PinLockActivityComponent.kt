/*
 * Dagger subcomponent that injects PinLockActivity using PinLockActivityModule. Its PerActivity
 * bindings last as long as the component that the Builder creates for each activity.
 */
package com.meldalor.pinsettings.di.component

import com.meldalor.core.di.PerActivity
import com.meldalor.pinsettings.di.module.PinLockActivityModule
import com.meldalor.pinsettings.ui.view.PinLockActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerActivity
@Subcomponent(modules = [PinLockActivityModule::class])
interface PinLockActivityComponent : AndroidInjector<PinLockActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinLockActivity>()
}
