/*
 * Dagger subcomponent that injects TabletTopFragment from repository, betting, subscription,
 * banner and tablet top modules. Every @PerFragment binding is created once per component instance
 * and shared within it. Extending AndroidInjector lets dagger-android build one component for each
 * fragment it injects.
 */
package com.meldalor.top.tablet.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.betting2.di.module.BetUCModule
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.loyalty.di.BannersUCModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.top.di.module.TopRepositoryModule
import com.meldalor.top.tablet.di.module.TabletTopCouponItemAdapterUCModule
import com.meldalor.top.tablet.di.module.TabletTopModule
import com.meldalor.top.tablet.ui.view.TabletTopFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(modules = [
    FragmentScopeModule::class,
    TopRepositoryModule::class,
    BetSettingsUCModule::class,
    BetUCModule::class,
    EventSubscriptionUCModule::class,
    TabletTopCouponItemAdapterUCModule::class,
    BannersUCModule::class,

    TabletTopModule::class
])
interface TabletTopComponent : AndroidInjector<TabletTopFragment> {

    /**
     * The builder extends AndroidInjector.Builder, whose seedInstance binds the fragment itself.
     * This is why TabletTopModule can take TabletTopFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<TabletTopFragment>()
}
