package com.meldalor.di.component.child_fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.FreeBetsInnerFragmentModule
import com.meldalor.ui.view.fragment.FreebetsInnerFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Dagger subcomponent that injects a FreebetsInnerFragment from FreeBetsInnerFragmentModule, with
 * PerFragment-free child scope PerChildFragment shared per fragment.
 */
@Subcomponent(
    modules = [FreeBetsInnerFragmentModule::class]
)
@PerChildFragment
interface FreeBetsInnerFragmentComponent : AndroidInjector<FreebetsInnerFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FreebetsInnerFragment>()
}
