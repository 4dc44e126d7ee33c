/*
 * Dagger subcomponent that injects a CardSignUpFragment from CardSignUpFragmentModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.CardSignUpFragmentModule
import com.meldalor.ui.view.fragment.CardSignUpFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CardSignUpFragmentModule::class])
@PerFragment
interface CardSignUpFragmentComponent : AndroidInjector<CardSignUpFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardSignUpFragment>()
}
