/*
 * Dagger module for ResultsFiltersFragment that supplies its filters view model and list adapter.
 * The view model is fetched through ViewModelProviders scoped to the fragment and is built on
 * demand. Its only input is an RxEnvironment made from a fresh CompositeDisposable and the four
 * named schedulers.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.ResultFiltersAdapter
import com.meldalor.ui.view.fragment.ResultsFiltersFragment
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory.Provider
import com.meldalor.ui.viewmodel.impl.ResultsFiltersViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class ResultsFiltersModule {
    @Provides
    fun provideViewModel(
            fragment: ResultsFiltersFragment,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IResultsFiltersViewModel =
            ViewModelProviders
                    .of(fragment, SimpleViewModelFactory(
                            Provider(ResultsFiltersViewModel::class.java,
                                    {
                                        // The Rx environment is this view model's sole dependency.
                                        // Keep its io, ui, computation, new argument order, which
                                        // differs from the parameter order.
                                        ResultsFiltersViewModel(
                                                RxEnvironment(
                                                        CompositeDisposable(),
                                                        ioScheduler,
                                                        uiScheduler,
                                                        computationScheduler,
                                                        newScheduler
                                                )
                                        )
                                    }))).get(ResultsFiltersViewModel::class.java)

    /**
     * Unscoped, so every injection creates a new ResultFiltersAdapter from fragment.baseActivity
     * as it stands at injection time.
     */
    @Provides
    fun provideAdapter(fragment: ResultsFiltersFragment) =
            ResultFiltersAdapter(fragment.baseActivity)
}
