/*
 * Registers the list and map child component builders as Android injector factories in a Dagger
 * map keyed by fragment class. When a child fragment asks to be injected, the dispatching injector
 * uses this map to build the matching subcomponent.
 */
package com.meldalor.feature.club.impl.di.module.binder

import com.meldalor.feature.club.impl.di.component.child.ClubsListComponent
import com.meldalor.feature.club.impl.di.component.child.ClubsMapComponent
import com.meldalor.feature.club.impl.ui.view.child.ClubsListFragment
import com.meldalor.feature.club.impl.ui.view.child.ClubsMapFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
internal abstract class ClubsFragmentBinder {

    /**
     * Each class key decides which builder is used when a fragment of that class is injected.
     */
    @Binds
    @IntoMap
    @ClassKey(ClubsListFragment::class)
    internal abstract fun bindClubsListFactory(
        builder: ClubsListComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ClubsMapFragment::class)
    internal abstract fun bindClubsMapFactory(
        builder: ClubsMapComponent.Builder
    ): AndroidInjector.Factory<*>
}
