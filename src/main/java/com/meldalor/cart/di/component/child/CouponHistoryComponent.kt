/*
 * A Dagger subcomponent that injects CouponHistoryFragment in the PerChildFragment scope, as a
 * child of the cart fragment graph through CartFragmentModule. It adds the coupon history, event
 * repository and subscription notification modules, and unlike the coupon component it has no
 * bet-settings module.
 */
package com.meldalor.cart.di.component.child

import com.meldalor.cart.di.module.child.CouponHistoryModule
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.subscription.di.module.EventSubscriptionNotificationModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(
    modules = [
        ChildFragmentScopeModule::class,
        CouponHistoryModule::class,
        CouponHistoryUCModule::class,
        EventRepositoryModule::class,
        EventSubscriptionNotificationModule::class
    ]
)
interface CouponHistoryComponent : AndroidInjector<CouponHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CouponHistoryFragment>()
}
