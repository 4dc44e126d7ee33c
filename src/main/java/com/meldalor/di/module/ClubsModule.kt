/*
 * Provides an IClubsViewModel held in the ViewModel store of the given ClubsBaseFragment. The
 * module also declares the map and list fragment components as subcomponents of whichever
 * component installs it. Construction goes through SimpleViewModelFactory, whose lambda builds an
 * RxEnvironment from a new CompositeDisposable and the four named schedulers. It then passes that
 * environment to ClubsViewModel together with the location provider and cache.
 */
package com.meldalor.di.module

import com.meldalor.sdk.ClubsHandle
import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.provider.impl.ClubsProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.fragment.ClubsListFragmentComponent
import com.meldalor.di.component.fragment.ClubsMapFragmentComponent
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.ClubsBaseFragment
import com.meldalor.ui.viewmodel.contract.IClubsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ClubsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Listing these here makes Dagger generate both subcomponents inside the parent component, so they
 * can use any binding reachable from it.
 */
@Module(subcomponents = [
    ClubsMapFragmentComponent::class,
    ClubsListFragmentComponent::class
])
class ClubsModule {

    @Provides
    fun providesClubsViewModel(fragment: ClubsBaseFragment,
                               fonProvider: FonProvider,
                               locationProvider: ILocationProvider,
                               clubsCache: IClubsCache,
                               @Named("UI_THREAD") uiScheduler: Scheduler,
                               @Named("IO_THREAD") ioScheduler: Scheduler,
                               @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                               @Named("NEW_THREAD") newScheduler: Scheduler): IClubsViewModel {
        // Looking up ClubsViewModel on the same fragment returns the retained instance, so the
        // factory is only asked to create when none is stored yet.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ClubsViewModel::class.java) {
            // Argument order is io, ui, computation, new, not the order the schedulers are
            // injected in.
            val environment = RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)

            // A new ClubsProvider wraps ClubsHandle(fonProvider) per view model, while clubsCache is
            // injected and may be shared.
            ClubsViewModel(environment, ClubsProvider(ClubsHandle(fonProvider)), locationProvider, clubsCache)
        })).get(ClubsViewModel::class.java)
    }

}
