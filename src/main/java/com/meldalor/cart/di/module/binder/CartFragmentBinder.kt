/*
 * Registers in Dagger Android's fragment-injector map a component builder for each of three
 * fragment classes. When one of these fragments is injected, its class key selects the builder
 * that creates its subcomponent.
 */
package com.meldalor.cart.di.module.binder

import com.meldalor.cart.di.component.child.CouponComponent
import com.meldalor.cart.di.component.child.CouponHistoryComponent
import com.meldalor.cart.ui.view.child.CouponFragment
import com.meldalor.cart.ui.view.child.CouponHistoryFragment
import com.meldalor.subscription.di.component.EventSubscriptionComponent
import com.meldalor.subscription.ui.view.EventSubscriptionFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class CartFragmentBinder {
    @Binds
    @IntoMap
    @ClassKey(CouponFragment::class)
    internal abstract fun bindCouponFragmentFactory(builder: CouponComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(CouponHistoryFragment::class)
    internal abstract fun bindCouponHistoryFragmentFactory(builder: CouponHistoryComponent.Builder):
        AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(EventSubscriptionFragment::class)
    internal abstract fun bindEventSubscriptionFactory(builder: EventSubscriptionComponent.Builder):
        AndroidInjector.Factory<*>
}
