/*
 * Supplies the line-disciplines list fragment's view model and adapter. The view model is created
 * once per fragment ViewModel store, taking an RxEnvironment with its own CompositeDisposable and
 * the parent pager view model. It also takes a disciplines filter derived from the fragment's
 * filter through LineFilterFactory. The adapter receives the host activity, the fragment's line
 * type, a clock and an RxEnvironment built on the fragment's disposables.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.LineDisciplinesAdapter
import com.meldalor.ui.view.fragment.LineDisciplinesListFragment
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesListViewModel
import com.meldalor.ui.viewmodel.contract.ILineDisciplinesPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineDisciplinesListViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class LineDisciplinesListFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: LineDisciplinesListFragment,
            parentViewModel: ILineDisciplinesPagerViewModel,
            lineFilterFactory: LineFilterFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ILineDisciplinesListViewModel {
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(LineDisciplinesListViewModel::class.java) {
                    // The disciplines filter is computed from fragment.filter only when the view
                    // model is first created. A stored view model is returned without running this
                    // lambda, so a later change to fragment.filter does not reach it through this
                    // method.
                    LineDisciplinesListViewModel(
                            RxEnvironment(CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler),
                            parentViewModel,
                            lineFilterFactory.create(fragment.filter).disciplinesFilter)
                })
        ).get(LineDisciplinesListViewModel::class.java)
    }

    @Provides
    fun provideAdapter(
            fragment: LineDisciplinesListFragment,
            clock: IClock,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler): LineDisciplinesAdapter {
        // Sharing fragment.disposables puts the adapter's subscriptions in the fragment's
        // container, not the view model's. fragment.lineType and baseActivity are read once, at
        // injection time.
        return LineDisciplinesAdapter(
                fragment.baseActivity,
                fragment.lineType,
                clock,
                RxEnvironment(fragment.disposables,
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler))
    }
}
