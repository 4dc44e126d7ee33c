/*
 * Maps each child fragment class to the builder of its subcomponent, so dagger.android can find
 * the right injector when ClubsListFragment or ClubsMapFragment asks to be injected.
 */
package com.meldalor.club.di.module.binder

import com.meldalor.club.di.component.child.ClubsListComponent
import com.meldalor.club.di.component.child.ClubsMapComponent
import com.meldalor.club.ui.view.child.ClubsListFragment
import com.meldalor.club.ui.view.child.ClubsMapFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class ClubsFragmentBinder {

  /**
   * The key is the fragment class and the value is the builder of the component that injects it.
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
