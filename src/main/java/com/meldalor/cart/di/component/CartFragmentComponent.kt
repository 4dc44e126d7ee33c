/*
 * A Dagger subcomponent that injects CartFragment in the PerFragment scope. It combines the cart
 * module, fragment-scope bindings, the cart binder, and the bet-settings and restriction use-case
 * modules.
 */
package com.meldalor.cart.di.component

import com.meldalor.betting.di.module.BetSettingsUCModule
import com.meldalor.cart.di.module.CartFragmentModule
import com.meldalor.cart.di.module.binder.CartFragmentBinder
import com.meldalor.cart.ui.view.CartFragment
import com.meldalor.core.di.PerFragment
import com.meldalor.core.di.module.FragmentScopeModule
import com.meldalor.restriction.di.module.RestrictionUCModule
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerFragment
@Subcomponent(
    modules = [
        CartFragmentModule::class,
        FragmentScopeModule::class,
        CartFragmentBinder::class,
        BetSettingsUCModule::class,
        RestrictionUCModule::class
    ]
)
interface CartFragmentComponent : AndroidInjector<CartFragment> {
    /**
     * The builder receives the fragment instance, which is how CartFragment becomes available to
     * providers such as provideViewModel.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartFragment>()
}
