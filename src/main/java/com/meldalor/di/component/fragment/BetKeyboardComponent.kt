/*
 * Dagger subcomponent that injects a BetKeyboardFragment from BetKeyboardModule under PerFragment
 * scope.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.BetKeyboardModule
import com.meldalor.ui.view.fragment.BetKeyboardFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [BetKeyboardModule::class]
)
@PerFragment
interface BetKeyboardComponent : AndroidInjector<BetKeyboardFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BetKeyboardFragment>()
}
