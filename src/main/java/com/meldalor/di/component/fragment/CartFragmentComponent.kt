/*
 * Dagger subcomponent that injects a CartFragment from CartFragmentModule and CartFragmentBinder,
 * sharing PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.CartFragmentModule
import com.meldalor.di.module.binder.CartFragmentBinder
import com.meldalor.ui.view.fragment.CartFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CartFragmentModule::class, CartFragmentBinder::class])
@PerFragment
interface CartFragmentComponent : AndroidInjector<CartFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CartFragment>()
}
