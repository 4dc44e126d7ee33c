/*
 * PerFragment-scoped Dagger subcomponent that performs member injection into DebugSettingsFragment
 * from DebugSettingsFragmentModule.
 */
package com.meldalor.di.component

import com.meldalor.di.PerFragment
import com.meldalor.di.module.DebugSettingsFragmentModule
import com.meldalor.ui.view.fragment.DebugSettingsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [(DebugSettingsFragmentModule::class)])
interface DebugSettingsFragmentComponent : AndroidInjector<DebugSettingsFragment> {

    /**
     * The AndroidInjector.Builder base binds the injected fragment itself so modules can depend on
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DebugSettingsFragment>()
}
