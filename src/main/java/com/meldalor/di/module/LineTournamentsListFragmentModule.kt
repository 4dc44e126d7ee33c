/*
 * Builds the per-page tournaments list ViewModel and its adapter for the list fragment's
 * subcomponent. The ViewModel is scoped to the list fragment itself. Its data comes through the
 * pager ViewModel bound in the parent component and through a tournament filter derived from the
 * fragment's filter argument. The adapter is unscoped and created fresh on each injection.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import android.content.Context

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.LineTournamentsAdapter
import com.meldalor.ui.view.fragment.LineTournamentsListFragment
import com.meldalor.ui.viewmodel.contract.ILineTournamentsListViewModel
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineTournamentsListViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class LineTournamentsListFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: LineTournamentsListFragment,
            parentViewModel: ILineTournamentsPagerViewModel,
            lineFilterFactory: LineFilterFactory,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler
    ): ILineTournamentsListViewModel {
        // Only the first request for this fragment runs the lambda below. Later injections return
        // the stored ViewModel, so the parentViewModel and filter captured at that first request
        // stay in use.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(
                                LineTournamentsListViewModel::class.java,
                                {
                                    // The filter is converted through LineFilterFactory inside the
                                    // lambda, so create runs once per ViewModel rather than once
                                    // per injection.
                                    LineTournamentsListViewModel(
                                            RxEnvironment(
                                                    CompositeDisposable(),
                                                    ioScheduler,
                                                    uiScheduler,
                                                    computationScheduler,
                                                    newScheduler
                                            ),
                                            parentViewModel,
                                            lineFilterFactory
                                                    .create(fragment.filter)
                                                    .tournamentsFilter
                                    )
                                }
                        )
                )
        ).get(LineTournamentsListViewModel::class.java)
    }

    @Provides
    fun provideAdapter(fragment: LineTournamentsListFragment): LineTournamentsAdapter {
        // The adapter receives the hosting activity as its Context and the fragment's lineType.
        // The cast throws if baseActivity is null or not a Context.
        return LineTournamentsAdapter(
                fragment.baseActivity as Context,
                fragment.lineType
        )
    }

}
