/*
 * Dagger subcomponent that injects a ClubsSearchFragment from ClubsSearchModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ClubsSearchModule
import com.meldalor.ui.view.fragment.ClubsSearchFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ClubsSearchModule::class])
@PerFragment
interface ClubsSearchFragmentComponent : AndroidInjector<ClubsSearchFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsSearchFragment>()
}
