/*
 * Declares a Dagger subcomponent, scoped @PerFragment, that injects SuperexpressOutcomesFragment.
 * Unlike the history component, it pulls in bet settings and superexpress bet use cases and has no
 * autobet or history modules. The seeded fragment is needed by SuperexpressOutcomesFragmentModule
 * both to read its payload and to own the ViewModel.
 */
package com.meldalor.superexpress.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting2.di.module.SuperexpressBetUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.superexpress.di.module.SuperexpressInfoAgentModule
import com.meldalor.superexpress.di.module.fragment.SuperexpressOutcomesFragmentModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoRepositoryModule
import com.meldalor.superexpress.di.module.info.SuperexpressInfoUcModule
import com.meldalor.superexpress.ui.view.SuperexpressOutcomesFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SuperexpressOutcomesFragmentModule::class,
        SuperexpressInfoAgentModule::class,
        BetSettingsUCModule::class,
        SuperexpressBetUCModule::class,
        RestrictionUCModule::class,
        SuperexpressInfoUcModule::class,
        SuperexpressInfoRepositoryModule::class
    ]
)
interface SuperexpressOutcomesFragmentComponent : AndroidInjector<SuperexpressOutcomesFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SuperexpressOutcomesFragment>()
}
