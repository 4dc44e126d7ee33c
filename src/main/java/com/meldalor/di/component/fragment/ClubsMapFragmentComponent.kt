/*
 * Dagger subcomponent that injects a ClubsMapFragment from ClubsMapFragmentModule, sharing
 * PerChildFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerChildFragment
import com.meldalor.di.module.ClubsMapFragmentModule
import com.meldalor.ui.view.fragment.ClubsMapFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ClubsMapFragmentModule::class])
@PerChildFragment
interface ClubsMapFragmentComponent : AndroidInjector<ClubsMapFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsMapFragment>()
}
