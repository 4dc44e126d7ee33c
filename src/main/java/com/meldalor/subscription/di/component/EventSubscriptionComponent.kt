/*
 * Declares the Dagger subcomponent that injects EventSubscriptionFragment. It builds its graph
 * from nine modules covering the view model, use cases, notification delegates, betting, line and
 * event repositories and coupon history. Through AndroidInjector it fills the fragment's injected
 * members. Bindings marked PerChildFragment live exactly as long as one instance of this
 * subcomponent.
 */
package com.meldalor.subscription.di.component

import com.meldalor.betting2.di.module.BetUCModule
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.di.module.ChildFragmentScopeModule
import com.meldalor.event.di.module.EventRepositoryModule
import com.meldalor.history.di.module.CouponHistoryUCModule
import com.meldalor.line.di.module.LineEventRepositoryModule
import com.meldalor.subscription.di.module.EventSubscriptionErrorNotificationModule
import com.meldalor.subscription.di.module.EventSubscriptionModule
import com.meldalor.subscription.di.module.EventSubscriptionNotificationModule
import com.meldalor.subscription.di.module.EventSubscriptionUCModule
import com.meldalor.subscription.ui.view.EventSubscriptionFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Дагер 2 компонент для фрагмента подписки на события
 */
@Subcomponent(
    modules = [
        EventSubscriptionModule::class,
        EventSubscriptionUCModule::class,
        EventSubscriptionNotificationModule::class,
        BetUCModule::class,
        LineEventRepositoryModule::class,
        CouponHistoryUCModule::class,
        ChildFragmentScopeModule::class,
        EventRepositoryModule::class,
        EventSubscriptionErrorNotificationModule::class
    ]
)
/**
 * Bindings annotated PerChildFragment, such as the view model from EventSubscriptionModule, are
 * created at most once per instance of this subcomponent.
 */
@PerChildFragment
interface EventSubscriptionComponent : AndroidInjector<EventSubscriptionFragment> {

    /**
     * The dagger-android framework uses this builder to create the subcomponent with the fragment
     * instance bound, so modules can ask for EventSubscriptionFragment as a parameter.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<EventSubscriptionFragment>()
}
