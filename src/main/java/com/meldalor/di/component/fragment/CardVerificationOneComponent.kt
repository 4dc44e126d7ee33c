/*
 * Dagger subcomponent that injects a CardVerificationOneFragment from CardVerificationOneModule,
 * sharing PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.CardVerificationOneModule
import com.meldalor.ui.view.fragment.CardVerificationOneFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [CardVerificationOneModule::class])
@PerFragment
interface CardVerificationOneComponent : AndroidInjector<CardVerificationOneFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardVerificationOneFragment>()
}
