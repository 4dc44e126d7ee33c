/*
 * Supplies the map child fragment's view model through the fragment's ViewModelProvider, kept for
 * the child fragment scope. A stored instance is reused; otherwise the factory builds
 * ClubsMapViewModel from the parent view model, the child-scoped scopes provider and the scheduler
 * provider. Unlike the list module, no footer delegate is passed.
 */
package com.meldalor.feature.club.impl.di.module.child

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.core.commons.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.feature.club.impl.ui.view.child.ClubsMapFragment
import com.meldalor.feature.club.impl.ui.viewmodel.IClubsViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.child.ClubsMapViewModel
import com.meldalor.feature.club.impl.ui.viewmodel.child.IClubsMapViewModel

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
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
    ): IClubsMapViewModel = ViewModelProviders
        .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ClubsMapViewModel::class.java) {
            // Runs only when no ClubsMapViewModel is stored for this fragment yet.
            ClubsMapViewModel(scopesProvider, schedulersProvider, parent)
        }) as ViewModelProvider.Factory)
        .get(ClubsMapViewModel::class.java)
}
