/*
 * Dagger module for the free-bets inner fragment that supplies the fragment's view model, obtained
 * through the lifecycle ViewModel provider, and a list adapter built from the fragment's host
 * activity and two formatters. The view model gets an RxEnvironment made of a fresh
 * CompositeDisposable and the four named schedulers, plus the bet controller and the history
 * manager.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.HistoryManager
import com.meldalor.ui.view.adapter.FreeBetsListAdapter
import com.meldalor.ui.view.fragment.FreebetsInnerFragment
import com.meldalor.ui.viewmodel.contract.IFreeBetsInnerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.FreeBetsInnerViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class FreeBetsInnerFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: FreebetsInnerFragment,
            betController: IBetController,
            historyManager: HistoryManager,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IFreeBetsInnerViewModel {
        // ViewModelProviders.of(fragment) uses the fragment's ViewModelStore, and get() creates a
        // new instance only when the store holds no FreeBetsInnerViewModel. Otherwise it returns
        // the stored one, and the arguments passed on that call go unused.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(FreeBetsInnerViewModel::class.java) {
            // RxEnvironment takes the io scheduler first and the ui scheduler second, which is not
            // the order of this method's parameters. All four have the same type, so a swap would
            // still compile.
            FreeBetsInnerViewModel(
                    RxEnvironment(CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler),
                    betController,
                    historyManager)
        })
        ).get(FreeBetsInnerViewModel::class.java)
    }

    @Provides
    fun provideAdapter(
            fragment: FreebetsInnerFragment,
            dateFormatFactory: DateFormatFactory,
            currencyFormatter: CurrencyFormatter): FreeBetsListAdapter {
        // Unscoped, so every injection builds a new adapter, and fragment.baseActivity is read at
        // that moment.
        return FreeBetsListAdapter(
                fragment.baseActivity,
                dateFormatFactory,
                currencyFormatter)
    }
}
