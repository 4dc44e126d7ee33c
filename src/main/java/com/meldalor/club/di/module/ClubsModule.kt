/*
 * Supplies the view model for ClubsFragment and registers the list and map child subcomponents,
 * which then inherit this module's IClubsViewModel binding. The view model is built from the
 * fragment scopes provider, the scheduler provider, the location provider and a ClubsV2Handle over
 * the FonProvider.
 */
package com.meldalor.club.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.club.di.component.child.ClubsListComponent
import com.meldalor.club.di.component.child.ClubsMapComponent
import com.meldalor.club.ui.domain.provider.ILocationProvider
import com.meldalor.club.ui.view.ClubsFragment
import com.meldalor.club.ui.viewmodel.ClubsViewModel
import com.meldalor.club.ui.viewmodel.IClubsViewModel
import com.meldalor.core.di.PerFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.ClubsV2Handle
import com.meldalor.sdk.FonProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module(
    subcomponents = [
      ClubsListComponent::class,
      ClubsMapComponent::class
    ]
)
class ClubsModule {

  @PerFragment
  @Provides
  fun provideViewModel(
      fragment: ClubsFragment,
      fonProvider: FonProvider,
      @Named("fragment_scopes_provider")
      scopesProvider: IScopesProvider,
      schedulersProvider: ISchedulerProvider,
      locationProvider: ILocationProvider
  ): IClubsViewModel {
    // ViewModelProviders returns the ClubsViewModel already stored for this fragment if there is
    // one, so the factory lambda, and with it a new ClubsV2Handle, is used only when none is
    // stored.
    return ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory.create {
          ClubsViewModel(
              scopesProvider,
              schedulersProvider,
              ClubsV2Handle(fonProvider),
              locationProvider
          )
        }
    ).get(ClubsViewModel::class.java)
  }

}
