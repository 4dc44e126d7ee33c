/*
 * Declares the Dagger subcomponent that injects SingleCouponHistoryFragment. It combines
 * fragment-scope, view model, coupon history use case, event repository and subscription
 * notification bindings.
 */
package com.meldalor.history.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.history.di.module.SingleCouponHistoryModule
import com.meldalor.history.ui.view.SingleCouponHistoryFragment
import com.meldalor.subscription.di.module.EventSubscriptionNotificationModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        FragmentScopeModule::class,
        SingleCouponHistoryModule::class,
        CouponHistoryUCModule::class,
        EventRepositoryModule::class,
        EventSubscriptionNotificationModule::class
    ]
)
@PerFragment
interface SingleCouponHistoryComponent : AndroidInjector<SingleCouponHistoryFragment> {

    /**
     * dagger.android uses this builder to create one subcomponent per injected fragment, and the
     * AndroidInjector.Builder base seeds that fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SingleCouponHistoryFragment>()
}
