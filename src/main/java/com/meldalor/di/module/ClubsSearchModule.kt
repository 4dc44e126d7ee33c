/*
 * Provides the clubs search view model, kept in the ViewModel store of the given
 * ClubsSearchFragment so lookups on that fragment reuse one instance. When none is stored, the
 * factory lambda pairs a fresh RxEnvironment with the injected IClubsCache. Unlike the clubs and
 * map modules, it passes no location provider and no ClubsProvider.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.ClubsSearchFragment
import com.meldalor.ui.viewmodel.contract.IClubsSearchViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ClubsSearchViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ClubsSearchModule {
    @Provides
    fun providesClubsSearchViewModel(fragment: ClubsSearchFragment,
                                     clubsCache: IClubsCache,
                                     @Named("UI_THREAD") uiScheduler: Scheduler,
                                     @Named("IO_THREAD") ioScheduler: Scheduler,
                                     @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                                     @Named("NEW_THREAD") newScheduler: Scheduler): IClubsSearchViewModel {
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ClubsSearchViewModel::class.java) {
            // A new CompositeDisposable per construction keeps this view model's subscriptions
            // apart from other view models' environments.
            val environment = RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)

            // Only the environment and the cache reach the constructor.
            ClubsSearchViewModel(environment, clubsCache)
        })).get(ClubsSearchViewModel::class.java)
    }
}
