/*
 * Supplies the subscriptions screen with its view model and its list adapter, both built from
 * dependencies injected into the fragment's graph. The view model is looked up in the fragment's
 * ViewModelStore through a factory, so a view model already held for the fragment is returned
 * instead of a new one. The adapter is constructed directly, so each provision makes a new object.
 * Each provider builds its own RxEnvironment with a fresh CompositeDisposable, so the view model
 * and the adapter never share a disposable container.
 */
package com.meldalor.di.module

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.SubscriptionsAdapter
import com.meldalor.ui.view.fragment.SubscriptionsFragment
import com.meldalor.ui.viewmodel.contract.ISubscriptionsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SubscriptionsViewModel
import androidx.lifecycle.ViewModelProviders
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SubscriptionsFragmentModule {

    /**
     * This provider has no scope annotation, so Dagger calls it on every request.
     * ViewModelProviders still returns the same stored instance on repeated calls.
     */
    @Provides
    fun provideViewModel(
            fragment: SubscriptionsFragment,
            subsciptionsRepository: ISubscriptionsRepository,
            settingsController: ISettingsController,
            disciplinesDataProvider: IDisciplineDataProvider,
            sellCancellationStorage: Storage<SellCancelationDTO>,
            analyticsController: IAnalyticController,
            mobileNetworkProvider: ILineMobileProvider,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISubscriptionsViewModel {
        // The factory lambda runs only when the fragment's store holds no SubscriptionsViewModel.
        // After that, the arguments passed to this call are ignored, and the instance created
        // first, with its original dependencies, is returned.
        return ViewModelProviders.of(fragment,
                SimpleViewModelFactory.create(SubscriptionsViewModel::class.java) {
                    SubscriptionsViewModel(
                            disciplinesDataProvider,
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler
                            ),
                            subsciptionsRepository,
                            settingsController,
                            sellCancellationStorage,
                            analyticsController,
                            mobileNetworkProvider
                    )
                }).get(SubscriptionsViewModel::class.java)
    }

    /**
     * This provider is unscoped and builds the adapter directly, so each injection site receives a
     * separate adapter with its own RxEnvironment.
     */
    @Provides
    fun provideAdapter(
            fragment: SubscriptionsFragment,
            dateFormatFactory: DateFormatFactory,
            clock: IClock,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): SubscriptionsAdapter {
        // The RxEnvironment arguments follow the constructor's io, ui, computation, new order, not
        // the parameter order of this method.
        return SubscriptionsAdapter(
                fragment.baseActivity,
                dateFormatFactory,
                clock,
                RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                )
        )
    }
}
