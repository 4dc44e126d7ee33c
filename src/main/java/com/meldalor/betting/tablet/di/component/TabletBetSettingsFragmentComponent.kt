/*
 * Dagger subcomponent that injects TabletBetSettingsFragment from three modules, with
 * PerFragment-scoped bindings shared within one component instance.
 */
package com.meldalor.betting.tablet.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting.tablet.di.module.TabletBetSettingsFragmentModule
import com.meldalor.betting.tablet.ui.view.betsettings.TabletBetSettingsFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.restriction.di.module.RestrictionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [
    BetSettingsUCModule::class,
    TabletBetSettingsFragmentModule::class,
    RestrictionUCModule::class
])
@PerFragment
interface TabletBetSettingsFragmentComponent : AndroidInjector<TabletBetSettingsFragment> {
    /**
     * Extending AndroidInjector.Builder binds the fragment as seed instance, which
     * TabletBetSettingsFragmentModule requires as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<TabletBetSettingsFragment>()
}
