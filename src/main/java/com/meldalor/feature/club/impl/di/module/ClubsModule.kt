/*
 * Dagger module for the clubs screen. It registers the list and map subcomponents so their
 * fragments can be injected beneath it, and it provides the screen's view model. A generic
 * Fragment from the graph is narrowed to ClubsFragment, which serves both as the view model's
 * owner and as the source of its payload.
 */
package com.meldalor.feature.club.impl.di.module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.RuntimeData
import com.meldalor.core.api.ui.domain.provider.ILocationProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.feature.club.commons.network.IClubsDataSource
import com.meldalor.feature.club.impl.di.component.child.ClubsListComponent
import com.meldalor.feature.club.impl.di.component.child.ClubsMapComponent
import com.meldalor.feature.club.impl.ui.view.ClubsFragment
import com.meldalor.feature.club.impl.ui.viewmodel.ClubsViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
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

    @Provides
    fun provideViewModel(
        fragment: ClubsFragment,
        dataSource: IClubsDataSource,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        locationProvider: ILocationProvider,
        runtimeData: RuntimeData
    ): IClubsViewModel {
        // The factory lambda runs only when no ClubsViewModel is yet stored for this fragment. The
        // dependencies passed here therefore reach only the first instance, and later injections
        // return the retained one.
        val factory = SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(ClubsViewModel::class.java) {
                ClubsViewModel(
                    scopesProvider = scopesProvider,
                    schedulersProvider = schedulersProvider,
                    payload = fragment.payload,
                    dataSource = dataSource,
                    locationProvider = locationProvider,
                    runtimeData = runtimeData
                )
            }
        )
        // Scoping the view model to the fragment ties its lifetime to that fragment.
        return ViewModelProviders.of(fragment, factory)[ClubsViewModel::class.java]
    }

    @Provides
    fun provideClubsFragment(fragment: Fragment): ClubsFragment {
        // Fails fast, naming both classes, when the bound Fragment is not a ClubsFragment.
        if (fragment !is ClubsFragment) {
            throw ClassCastException("${ClubsFragment::class.java.canonicalName} expected but was ${fragment::class.java.canonicalName}")
        } else {
            return fragment
        }
    }
}
