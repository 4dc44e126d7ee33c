/*
 * Dagger subcomponent that injects TopFragment, drawing repositories, use cases and the fragment's
 * own bindings from the listed modules. Its builder plugs into the AndroidInjector mechanism,
 * which builds a new component for each injection.
 */
package com.meldalor.top.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting2.di.module.BetUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.loyalty.di.BannersUCModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.top.di.module.TopModule
import com.meldalor.top.di.module.TopRepositoryModule
import com.meldalor.top.ui.view.TopFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [
    FragmentScopeModule::class,
    TopRepositoryModule::class,
    BetUCModule::class,
    BetSettingsUCModule::class,
    RestrictionUCModule::class,
    EventRepositoryModule::class,
    EventSubscriptionUCModule::class,
    EventRepositoryModule::class,
    CouponHistoryUCModule::class,
    BannersUCModule::class,
    TopModule::class])
/**
 * Bindings marked PerFragment in these modules are created once per component instance, that is,
 * once per injected fragment.
 */
@PerFragment
interface TopComponent : AndroidInjector<TopFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TopFragment>()
}
