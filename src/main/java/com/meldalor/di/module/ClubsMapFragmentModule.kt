/*
 * Supplies the clubs map screen's view model to Dagger. ViewModelProviders hands back the
 * ClubsMapViewModel already held in the given ClubsMapFragment's ViewModel store, or has
 * SimpleViewModelFactory create one. The lambda given to the factory builds that instance. It
 * bundles the four named schedulers and a new CompositeDisposable into an RxEnvironment. It then
 * joins that environment with a ClubsProvider over ClubsHandle(fonProvider), the injected clubs
 * cache and the location provider.
 */
package com.meldalor.di.module

import com.meldalor.sdk.ClubsHandle
import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.provider.contract.ILocationProvider
import com.meldalor.data.provider.impl.ClubsProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.ClubsMapFragment
import com.meldalor.ui.viewmodel.contract.IClubsMapViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ClubsMapViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ClubsMapFragmentModule {
    @Provides
    fun provideViewModel(fragment: ClubsMapFragment,
                         fonProvider: FonProvider,
                         clubsCache: IClubsCache,
                         locationProvider: ILocationProvider,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): IClubsMapViewModel {
        // The fragment owns the store, so this key returns the retained ClubsMapViewModel, exposed
        // to callers as IClubsMapViewModel.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ClubsMapViewModel::class.java) {
            // RxEnvironment takes the schedulers in io, ui, computation, new order, which differs
            // from this method's parameter order.
            val environment = RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)

            ClubsMapViewModel(
                    environment,
                    ClubsProvider(ClubsHandle(fonProvider)),
                    clubsCache,
                    locationProvider)
        })).get(ClubsMapViewModel::class.java)
    }
}
