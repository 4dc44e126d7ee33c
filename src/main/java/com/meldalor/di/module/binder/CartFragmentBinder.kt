/*
 * Registers injector factories for three cart child fragments in Dagger's class-keyed map. All
 * three keys resolve to the same CartInnerFragmentComponent.Builder, so the coupon, saved and
 * history fragments share one subcomponent definition.
 */
package com.meldalor.di.module.binder

import androidx.fragment.app.Fragment

import com.meldalor.di.component.child_fragment.CartInnerFragmentComponent
import com.meldalor.ui.view.fragment.CartInnerCouponFragment
import com.meldalor.ui.view.fragment.CartInnerHistoryFragment
import com.meldalor.ui.view.fragment.CartInnerSavedFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class CartFragmentBinder {

    /**
     * Each method needs a distinct ClassKey, since a repeated key in the same map is a Dagger
     * error.
     */
    @ClassKey(CartInnerCouponFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindCouponCartInnerFragmentFactory(builder: CartInnerFragmentComponent.Builder): AndroidInjector.Factory<out Fragment>


    @ClassKey(CartInnerSavedFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindSavedCartInnerFragmentFactory(builder: CartInnerFragmentComponent.Builder): AndroidInjector.Factory<out Fragment>

    /**
     * A change to CartInnerFragmentComponent affects all three fragments at once, because each
     * binding uses that builder.
     */
    @ClassKey(CartInnerHistoryFragment::class)
    @Binds
    @IntoMap
    internal abstract fun bindHistoryCartInnerFragmentFactory(builder: CartInnerFragmentComponent.Builder): AndroidInjector.Factory<out Fragment>

}
