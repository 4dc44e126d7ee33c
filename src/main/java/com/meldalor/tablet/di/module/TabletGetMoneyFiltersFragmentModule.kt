/*
 * Dagger module that provides the get-money filters view model for its fragment, building it
 * through a simple factory with an Rx environment made from four named schedulers.
 */
package com.meldalor.tablet.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment
import com.meldalor.tablet.ui.viewmodel.ITabletGetMoneyFiltersViewModel
import com.meldalor.tablet.ui.viewmodel.TabletGetMoneyFiltersViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class TabletGetMoneyFiltersFragmentModule {

    @Provides
    fun providesViewModel(
        fragment: TabletGetMoneyFiltersFragment,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITabletGetMoneyFiltersViewModel {

        // ViewModelProviders keeps the instance tied to the fragment, so the factory lambda runs
        // only when the fragment has no view model of this class yet, and later calls return the
        // stored instance.
        return ViewModelProviders
            .of(fragment, SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(TabletGetMoneyFiltersViewModel::class.java) {
                    // Each new view model gets a fresh CompositeDisposable, and the schedulers
                    // reach RxEnvironment in io, ui, computation, new order, which differs from
                    // the parameter order.
                    TabletGetMoneyFiltersViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler, uiScheduler, computationScheduler, newScheduler
                        )
                    )
                }))
            .get(TabletGetMoneyFiltersViewModel::class.java)
    }
}
