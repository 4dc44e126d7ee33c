/*
 * Dagger subcomponent that injects PinCodeSetupActivity. Its bindings come from
 * PinCodeSetupActivityModule and live in PerActivity scope, one component per activity instance,
 * created through its Builder.
 */
package com.meldalor.pinsettings.di.component

import com.meldalor.core.di.PerActivity
import com.meldalor.pinsettings.di.module.PinCodeSetupActivityModule
import com.meldalor.pinsettings.ui.view.PinCodeSetupActivity
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerActivity
@Subcomponent(modules = [PinCodeSetupActivityModule::class])
interface PinCodeSetupActivityComponent : AndroidInjector<PinCodeSetupActivity> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinCodeSetupActivity>()
}
