/*
 * Provides the clubs list view model for ClubsListFragment, backed by the clubs cache and an
 * RxEnvironment with a fresh CompositeDisposable and the four named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.PerChildFragment
import com.meldalor.ui.view.fragment.ClubsListFragment
import com.meldalor.ui.viewmodel.contract.IClubsListViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ClubsListViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ClubsListFragmentModule {

    @PerChildFragment
    @Provides
    fun provideViewModel(
            fragment: ClubsListFragment,
            clubsCache: IClubsCache,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IClubsListViewModel {

        // RxEnvironment takes its schedulers in io, ui, computation, new order, which differs from
        // the parameter order above.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            ClubsListViewModel(
                    RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                    ),
                    clubsCache
            )
        }).get(ClubsListViewModel::class.java)
    }
}
