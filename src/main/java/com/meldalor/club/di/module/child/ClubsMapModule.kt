/*
 * Provides the map screen's view model, built from the child-fragment scopes provider, the
 * scheduler provider and the parent IClubsViewModel.
 */
package com.meldalor.club.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.club.ui.view.child.ClubsMapFragment
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.club.ui.viewmodel.child.ClubsMapViewModel
import com.meldalor.club.ui.viewmodel.child.IClubsMapViewModel
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ClubsMapModule {

  @PerChildFragment
  @Provides
  fun provideViewModel(
      fragment: ClubsMapFragment,
      parent: IClubsViewModel,
      @Named("child_fragment_scopes_provider")
      scopesProvider: IScopesProvider,
      schedulersProvider: ISchedulerProvider
  ): IClubsMapViewModel {
    // The store is keyed to ClubsMapFragment, so an existing ClubsMapViewModel is reused and the
    // lambda runs only when none is stored.
    return ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory.create {
          ClubsMapViewModel(scopesProvider, schedulersProvider, parent)
        }
    ).get(ClubsMapViewModel::class.java)
  }

}
