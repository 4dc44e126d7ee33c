/*
 * Dagger bindings for the results screen: one view model and two list adapters, built from the
 * ResultsFragment, shared data providers and four schedulers told apart by @Named qualifiers. The
 * view model comes from the fragment's ViewModelProvider, so repeated injection into the same
 * fragment gets one instance. Each adapter call builds a new object with its own
 * CompositeDisposable. No method carries a scope, so Dagger calls each one again on every
 * injection.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.ResultsManager
import com.meldalor.ui.view.adapter.CalendarAdapter
import com.meldalor.ui.view.adapter.ResultsAdapter
import com.meldalor.ui.view.fragment.ResultsFragment
import com.meldalor.ui.viewmodel.contract.IResultsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ResultsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ResultsModule {
    /**
     * The factory lambda runs only when the fragment's ViewModelStore holds no ResultsViewModel
     * yet; after a configuration change the stored instance is returned and the arguments passed
     * here go unused.
     */
    @Provides
    fun provideViewModel(fragment: ResultsFragment,
                         resultsManager: ResultsManager,
                         disciplinesProvider: IDisciplineDataProvider,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): IResultsViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(ResultsViewModel::class.java) {
                // Schedulers reach RxEnvironment in io, ui, computation, new order, which differs
                // from the parameter order above, so keep this order when editing.
                ResultsViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        resultsManager, disciplinesProvider)
            })).get(ResultsViewModel::class.java)


    /**
     * Builds a fresh adapter on each call, bound to the fragment's baseActivity and owning a new
     * CompositeDisposable that is not shared with the view model.
     */
    @Provides
    fun provideAdapter(fragment: ResultsFragment,
                       dateFormatFactory: DateFormatFactory,
                       currencyFormatter: CurrencyFormatter,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler): ResultsAdapter =
            ResultsAdapter(fragment.baseActivity, RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    dateFormatFactory, currencyFormatter)


    /**
     * Built the same way as provideAdapter, but without a currency formatter.
     */
    @Provides
    fun provideCalendarAdapter(fragment: ResultsFragment,
                               dateFormatFactory: DateFormatFactory,
                               @Named("UI_THREAD") uiScheduler: Scheduler,
                               @Named("IO_THREAD") ioScheduler: Scheduler,
                               @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                               @Named("NEW_THREAD") newScheduler: Scheduler): CalendarAdapter =
            CalendarAdapter(fragment.baseActivity, RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), dateFormatFactory)
}
