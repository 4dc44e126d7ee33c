/*
 * Supplies the announcement list fragment's view model and adapter. The view model is created
 * through the fragment's ViewModelProvider and is tied to the parent pager's view model and to an
 * events filter derived from the fragment's own filter.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.AnnouncementAdapter
import com.meldalor.ui.view.fragment.AnnouncementListFragment
import com.meldalor.ui.viewmodel.contract.IAnnouncementListViewModel
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.AnnouncementListViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class AnnouncementListFragmentModule {
    /**
     * ViewModelProviders runs the factory lambda only when no AnnouncementListViewModel is already
     * stored for this fragment. A retained instance survives configuration changes, and on those
     * later injections the new schedulers and filter are ignored. Each new view model gets its own
     * CompositeDisposable.
     */
    @Provides
    fun provideViewModel(
            fragment: AnnouncementListFragment,
            parentViewModel: IAnnouncementPagerViewModel,
            lineFilterFactory: LineFilterFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IAnnouncementListViewModel = ViewModelProviders.of(fragment, SimpleViewModelFactory {
        // fragment.filter is read only when the factory actually runs. The parent view model
        // resolves from the enclosing pager subcomponent.
        AnnouncementListViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,
                newScheduler), parentViewModel, lineFilterFactory.create(fragment.filter).eventsFilter)
    }).get(AnnouncementListViewModel::class.java)

    /**
     * Unscoped, so every request builds a new adapter bound to the fragment's baseActivity at
     * injection time.
     */
    @Provides
    fun provideAdapter(
            fragment: AnnouncementListFragment,
            dateFormatFactory: DateFormatFactory
    ) = AnnouncementAdapter(fragment.baseActivity, dateFormatFactory)
}
