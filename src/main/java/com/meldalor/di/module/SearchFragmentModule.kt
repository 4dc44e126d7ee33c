/*
 * Dagger bindings for SearchFragment: the search view model and a live-line search adapter. The
 * view model is keyed to the fragment's baseActivity rather than to the fragment. The adapter
 * reuses the fragment's own disposables object instead of getting a new CompositeDisposable.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.SearchAdapter
import com.meldalor.ui.view.fragment.SearchFragment
import com.meldalor.ui.viewmodel.contract.ISearchViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SearchViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SearchFragmentModule {
    /**
     * Because the activity's ViewModelStore is used, the SearchViewModel outlives this fragment
     * and is handed to every fragment of that activity that asks for the same class; the lambda
     * runs only for the first request.
     */
    @Provides
    fun provideViewModel(fragment: SearchFragment,
                         lineProvider: ILineMobileProvider,
                         disciplinesDataProvider: IDisciplineDataProvider,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISearchViewModel =
            ViewModelProviders.of(fragment.baseActivity, SimpleViewModelFactory(
                    SimpleViewModelFactory.Provider(SearchViewModel::class.java, {
                        SearchViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), lineProvider,
                                disciplinesDataProvider)
                    }))).get(SearchViewModel::class.java)

    /**
     * The adapter is fixed to LineType.LIVE, and its RxEnvironment wraps fragment.disposables, so
     * anything added there shares the fragment's container and its lifetime.
     */
    @Provides
    fun provideAdapter(fragment: SearchFragment,
                       dateFormatFactory: DateFormatFactory,
                       clock: IClock,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler): SearchAdapter =
            SearchAdapter(fragment.baseActivity, LineType.LIVE, dateFormatFactory, clock,
                    RxEnvironment(fragment.disposables, ioScheduler, uiScheduler, computationScheduler, newScheduler))
}
