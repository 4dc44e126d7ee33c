/*
 * Dagger subcomponent that injects a ClubsResultFragment from ClubsResultModule, sharing
 * PerFragment bindings for one fragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.di.PerFragment
import com.meldalor.di.module.ClubsResultModule
import com.meldalor.ui.view.fragment.ClubsResultFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [ClubsResultModule::class])
@PerFragment
interface ClubsResultFragmentComponent : AndroidInjector<ClubsResultFragment> {

    /**
     * Seeding the builder binds the fragment into the graph.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ClubsResultFragment>()
}
