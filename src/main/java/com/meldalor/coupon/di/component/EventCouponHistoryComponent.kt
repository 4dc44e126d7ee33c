/*
 * Declares a fragment-scoped Dagger subcomponent that injects EventCouponHistoryFragment. It draws
 * on three modules: the view model module, the coupon history use case module and the event
 * repository module.
 */
package com.meldalor.coupon.di.component

import com.meldalor.core.di.PerFragment
import com.meldalor.coupon.di.module.EventCouponHistoryModule
import com.meldalor.coupon.ui.view.EventCouponHistoryFragment
import com.meldalor.event.commons.di.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        EventCouponHistoryModule::class,
        CouponHistoryUCModule::class,
        EventRepositoryModule::class
    ]
)
interface EventCouponHistoryComponent:
    AndroidInjector<EventCouponHistoryFragment> {
    /**
     * Lets dagger.android build this subcomponent with the fragment instance bound, which
     * EventCouponHistoryModule then receives as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<EventCouponHistoryFragment>()
}
