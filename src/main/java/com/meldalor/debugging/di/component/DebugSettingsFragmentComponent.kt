/*
 * Dagger subcomponent, scoped per fragment, that injects a DebugSettingsFragment using
 * DebugSettingsFragmentModule; its Builder lets the android injector create one per fragment
 * instance.
 */
package com.meldalor.debugging.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.debugging.di.module.DebugSettingsFragmentModule
import com.meldalor.debugging.ui.view.DebugSettingsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [DebugSettingsFragmentModule::class])
interface DebugSettingsFragmentComponent : AndroidInjector<DebugSettingsFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DebugSettingsFragment>()
}
