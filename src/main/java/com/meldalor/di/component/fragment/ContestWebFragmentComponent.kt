/*
 * Dagger subcomponent that injects a ContestWebFragment from ContestWebFragmentModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ContestWebFragmentModule
import com.meldalor.ui.view.fragment.ContestWebFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [ContestWebFragmentModule::class]
)
@PerFragment
interface ContestWebFragmentComponent : AndroidInjector<ContestWebFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ContestWebFragment>()
}
