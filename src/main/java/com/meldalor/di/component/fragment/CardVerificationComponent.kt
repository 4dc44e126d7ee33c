/*
 * Dagger subcomponent that injects a CardVerificationFragment from CardVerificationModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.CardVerificationModule
import com.meldalor.ui.view.fragment.CardVerificationFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CardVerificationModule::class])
@PerFragment
interface CardVerificationComponent : AndroidInjector<CardVerificationFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardVerificationFragment>()
}
