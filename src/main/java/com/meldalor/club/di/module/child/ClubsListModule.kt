/*
 * Provides the list screen's view model, built from the child-fragment scopes provider, the
 * scheduler provider and the parent IClubsViewModel.
 */
package com.meldalor.club.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.club.ui.view.child.ClubsListFragment
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.club.ui.viewmodel.child.ClubsListViewModel
import com.meldalor.club.ui.viewmodel.child.IClubsListViewModel
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class ClubsListModule {

  @PerChildFragment
  @Provides
  fun provideViewModel(
      fragment: ClubsListFragment,
      parent: IClubsViewModel,
      @Named("child_fragment_scopes_provider")
      scopesProvider: IScopesProvider,
      schedulersProvider: ISchedulerProvider
  ): IClubsListViewModel {
    // The store is keyed to ClubsListFragment, so an existing ClubsListViewModel is reused and the
    // lambda runs only when none is stored.
    return ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory.create {
          ClubsListViewModel(scopesProvider, schedulersProvider, parent)
        }
    ).get(ClubsListViewModel::class.java)
  }

}
