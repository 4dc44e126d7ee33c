/*
 * Dagger subcomponent that injects a DrawerHeaderFragment from DrawerHeaderFragmentModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.DrawerHeaderFragmentModule
import com.meldalor.ui.view.fragment.DrawerHeaderFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [DrawerHeaderFragmentModule::class])
@PerFragment
interface DrawerHeaderFragmentComponent : AndroidInjector<DrawerHeaderFragment> {

    /**
     * Seeding the builder binds the fragment instance into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<DrawerHeaderFragment>()
}
