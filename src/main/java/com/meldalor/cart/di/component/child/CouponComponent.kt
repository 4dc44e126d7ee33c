/*
 * A Dagger subcomponent that injects CouponFragment in the PerChildFragment scope.
 * CartFragmentModule lists it as a subcomponent, so it is a child of the cart fragment graph and
 * can use that graph's bindings. It adds bet settings, event subscription, event repository,
 * coupon history and coupon modules.
 */
package com.meldalor.cart.di.component.child

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.cart.di.module.child.CouponModule
import com.meldalor.cart.ui.view.child.CouponFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        BetSettingsUCModule::class,
        EventSubscriptionUCModule::class,
        ChildFragmentScopeModule::class,
        EventRepositoryModule::class,
        CouponHistoryUCModule::class,
        EventRepositoryModule::class,
        CouponModule::class
    ]
)
interface CouponComponent : AndroidInjector<CouponFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CouponFragment>()
}
