/*
 * Dagger subcomponent that injects a ClubsListFragment from ClubsListFragmentModule, sharing
 * PerChildFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.ClubsListFragmentModule
import com.meldalor.ui.view.fragment.ClubsListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ClubsListFragmentModule::class])
@PerChildFragment
interface ClubsListFragmentComponent : AndroidInjector<ClubsListFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsListFragment>()
}
