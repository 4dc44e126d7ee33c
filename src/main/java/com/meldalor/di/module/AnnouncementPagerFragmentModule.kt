/*
 * Supplies the announcement pager's repository and view model and makes the announcement list
 * subcomponent a child of this graph. List fragments created under the pager therefore resolve
 * IAnnouncementPagerViewModel through provideViewModel here. Because that method goes through
 * ViewModelProviders for the same pager fragment, every child gets the instance already stored for
 * that pager.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.provider.impl.LineMobileCacheProvider
import com.meldalor.data.repository.contract.IAnnouncementRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.repository.impl.AnnouncementRepository
import com.meldalor.data.util.RxEnvironment
import com.meldalor.di.component.child_fragment.AnnouncementListFragmentComponent
import com.meldalor.ui.view.fragment.AnnouncementPagerFragment
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.AnnouncementPagerViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Declaring the child here gives AnnouncementListFragmentComponent access to every binding in this
 * module, including the pager view model and repository.
 */
@Module(subcomponents = [
    AnnouncementListFragmentComponent::class
])
class AnnouncementPagerFragmentModule {
    /**
     * Unscoped, so each request builds a new repository. The single injected cacheFactory is
     * passed both directly and wrapped in a LineMobileCacheProvider, next to the injected
     * ILineMobileProvider.
     */
    @Provides
    fun provideRepository(
            cacheFactory: ICacheFactory,
            provider: ILineMobileProvider
    ): IAnnouncementRepository = AnnouncementRepository(
            cacheFactory,
            LineMobileCacheProvider(cacheFactory),
            provider
    )

    /**
     * The repository and other arguments are resolved on every injection. They are used only if no
     * AnnouncementPagerViewModel is stored for this fragment yet; otherwise the retained view
     * model keeps the ones it was first built with.
     */
    @Provides
    fun provideViewModel(
            fragment: AnnouncementPagerFragment,
            announcementRepository: IAnnouncementRepository,
            subscriptionsRepository: ISubscriptionsRepository,
            settingsController: ISettingsController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IAnnouncementPagerViewModel = ViewModelProviders.of(fragment, SimpleViewModelFactory {
        // The arguments are passed positionally in the order io, ui, computation and new.
        AnnouncementPagerViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler,
                newScheduler), announcementRepository, subscriptionsRepository, settingsController)
    }).get(AnnouncementPagerViewModel::class.java)
}
