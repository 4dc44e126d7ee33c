/*
 * Dagger subcomponent that injects PinSettingsFragment from PinSettingsFragmentModule. Its
 * PerFragment-scoped bindings are shared only within the component that the Builder creates for
 * each fragment.
 */
package com.meldalor.pinsettings.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.pinsettings.di.module.PinSettingsFragmentModule
import com.meldalor.pinsettings.ui.view.PinSettingsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [PinSettingsFragmentModule::class])
interface PinSettingsFragmentComponent : AndroidInjector<PinSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinSettingsFragment>()
}
