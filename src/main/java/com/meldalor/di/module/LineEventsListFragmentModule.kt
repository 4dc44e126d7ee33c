/*
 * Provides the view model and adapter for one events list page. The view model is tied to the
 * parent pager's view model, taken from the enclosing component. It also gets an events filter
 * that LineFilterFactory builds from the fragment's filter. The view model's RxEnvironment owns a
 * new CompositeDisposable. The adapter's RxEnvironment shares fragment.disposables, so adapter
 * subscriptions live in the fragment's container and end when that is cleared.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.LineEventsAdapter
import com.meldalor.ui.view.fragment.LineEventsListFragment
import com.meldalor.ui.viewmodel.contract.ILineEventsListViewModel
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.LineEventsListViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class LineEventsListFragmentModule {
    /**
     * Because ViewModelProviders keys the instance on the fragment, the filter is built only on
     * the first get for that fragment. Later calls return the stored view model and ignore a
     * changed fragment.filter.
     */
    @Provides
    fun provideViewModel(
            fragment: LineEventsListFragment,
            parentViewModel: ILineEventsPagerViewModel,
            lineFilterFactory: LineFilterFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler) : ILineEventsListViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory<LineEventsListViewModel>(SimpleViewModelFactory.Provider(
                    LineEventsListViewModel::class.java,
                    {LineEventsListViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,  newScheduler),
                            parentViewModel,
                            lineFilterFactory.create(fragment.filter).eventsFilter)
                    }))).get(LineEventsListViewModel::class.java)

    /**
     * No return type is declared, so the binding is the concrete LineEventsAdapter, and consumers
     * must inject that class. A new adapter is built on each injection, reading baseActivity and
     * lineType from the fragment at that moment.
     */
    @Provides
    fun provideAdapter(fragment: LineEventsListFragment,
                       clock: IClock,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler) = LineEventsAdapter(fragment.baseActivity, fragment.lineType, clock, RxEnvironment(fragment.disposables, ioScheduler, uiScheduler, computationScheduler, newScheduler))
}
