/*
 * Declares the fragment-scoped Dagger subcomponent that injects BonusesFragment, combining
 * fragment-scope, event-repository and coupon-history modules with the bonuses module that builds
 * its view model.
 */
package com.meldalor.bonuses.di.component

import com.meldalor.bonuses.di.module.BonusesFragmentModule
import com.meldalor.bonuses.ui.view.BonusesFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    EventRepositoryModule::class,
    CouponHistoryUCModule::class,
    BonusesFragmentModule::class
])
interface BonusesComponent : AndroidInjector<BonusesFragment> {
    /**
     * The AndroidInjector builder seeds the BonusesFragment instance, which is how
     * provideViewModel receives its containerFragment argument.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BonusesFragment>()
}
