/*
 * Dagger subcomponent that injects a FreeBetsFragment from FreeBetsFragmentModule and
 * FreebetsInnerBinder, sharing PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.FreeBetsFragmentModule
import com.meldalor.di.module.binder.FreebetsInnerBinder
import com.meldalor.ui.view.fragment.FreeBetsFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [
        FreeBetsFragmentModule::class,
        FreebetsInnerBinder::class
    ]
)
@PerFragment
interface FreeBetsFragmentComponent : AndroidInjector<FreeBetsFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph for the modules to use.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<FreeBetsFragment>()
}
