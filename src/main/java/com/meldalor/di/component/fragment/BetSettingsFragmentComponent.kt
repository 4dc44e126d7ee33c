/*
 * Dagger subcomponent that injects a BetChangeSettingsDialogFragment from
 * BetSettingsFragmentModule, sharing PerFragment bindings for one dialog.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BetSettingsFragmentModule
import com.meldalor.ui.view.fragment.BetChangeSettingsDialogFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [BetSettingsFragmentModule::class]
)
@PerFragment
interface BetSettingsFragmentComponent : AndroidInjector<BetChangeSettingsDialogFragment> {

    /**
     * Seeding the builder binds the dialog fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetChangeSettingsDialogFragment>()
}
