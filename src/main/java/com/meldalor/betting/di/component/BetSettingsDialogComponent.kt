/*
 * Declares the Dagger subcomponent that injects BetSettingsDialogFragment from the use case,
 * dialog and restriction modules. Bindings scoped @PerFragment live as long as this component.
 */
package com.meldalor.betting.di.component

import com.meldalor.betting.di.module.BetSettingsDialogModule
import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting.ui.view.BetSettingsDialogFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.restriction.di.module.RestrictionUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        BetSettingsUCModule::class,
        BetSettingsDialogModule::class,
        RestrictionUCModule::class
    ]
)
@PerFragment
interface BetSettingsDialogComponent : AndroidInjector<BetSettingsDialogFragment> {

    /**
     * The builder takes the fragment instance as its seed, which lets module methods ask for
     * BetSettingsDialogFragment.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetSettingsDialogFragment>()

}
