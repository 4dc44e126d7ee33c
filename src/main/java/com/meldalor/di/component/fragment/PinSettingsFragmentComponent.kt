/*
 * Dagger subcomponent that injects a PinSettingsFragment using PinSettingsFragmentModule, scoped
 * by PerFragment so that scoped bindings live as long as this component instance.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.PinSettingsFragmentModule
import com.meldalor.ui.view.fragment.PinSettingsFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
        modules = [
            PinSettingsFragmentModule::class
        ]
)
interface PinSettingsFragmentComponent: AndroidInjector<PinSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PinSettingsFragment>()
}
