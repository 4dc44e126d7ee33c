/*
 * Supplies the bet error fragment's view model and bet slip adapter. The view model is kept by the
 * fragment's ViewModelProvider and owns a fresh CompositeDisposable. The adapter instead registers
 * its work in the fragment's own disposables container.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.fragment.BetErrorFragment
import com.meldalor.ui.viewmodel.contract.IBetErrorViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.BetErrorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class BetErrorFragmentModule {
    /**
     * The factory runs only when no BetErrorViewModel is stored for this fragment, so the
     * schedulers passed on later injections go unused.
     */
    @Provides
    fun provideViewModel(
            fragment: BetErrorFragment,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IBetErrorViewModel = ViewModelProviders.of(fragment, SimpleViewModelFactory {
        BetErrorViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,
                newScheduler))
    }).get(BetErrorViewModel::class.java)

    /**
     * Unscoped, so every request creates a new adapter. The subscriptions it adds go into
     * fragment.disposables, not the view model's container, so they end with whatever clears the
     * fragment's container.
     */
    @Provides
    fun provideAdapter(
            fragment: BetErrorFragment,
            clock: IClock,
            dateFormatFactory: DateFormatFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ) = BetSlipAdapter(fragment.baseActivity, dateFormatFactory, clock, RxEnvironment(
            fragment.disposables, ioScheduler, uiScheduler, computationScheduler, newScheduler), BetSlipAdapter.Params(
            false, false, true))
}
