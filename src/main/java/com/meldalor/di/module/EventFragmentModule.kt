/*
 * Builds the objects an EventFragment needs through Dagger: a reactive scheduler bundle, an event
 * repository, the event view model and the list adapter. The fragment instance is itself a
 * dependency, supplying the event, line type and base activity that the other objects are built
 * from. The repository is provided first and then injected into the view model. Every provider
 * here is unscoped, so each consumer receives its own RxEnvironment with a separate
 * CompositeDisposable.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.dto.SellCancelationDTO
import com.meldalor.data.provider.contract.IBroadcastProvider
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.provider.contract.ILineMobileProvider
import com.meldalor.data.repository.contract.IEventRepository
import com.meldalor.data.repository.contract.IHistoryRepository
import com.meldalor.data.repository.contract.ISubscriptionsRepository
import com.meldalor.data.repository.impl.EventRepository
import com.meldalor.data.storage.impl.Storage
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.adapter.EventAdapter
import com.meldalor.ui.view.fragment.EventFragment
import com.meldalor.ui.viewmodel.contract.IEventViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.EventViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class EventFragmentModule {

    /**
     * Unscoped, so Dagger calls this once per injection point: the repository, view model and
     * adapter each get a distinct environment and disposable container rather than sharing one.
     */
    @Provides
    fun provideRxEnvironment(@Named("UI_THREAD") uiScheduler: Scheduler,
                             @Named("IO_THREAD") ioScheduler: Scheduler,
                             @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                             @Named("NEW_THREAD") newScheduler: Scheduler): RxEnvironment {
        // RxEnvironment takes the IO scheduler before the UI scheduler, the reverse of this
        // method's parameter order, so positional arguments must follow the constructor's order
        // and not the list above.
        return RxEnvironment(CompositeDisposable(),
                ioScheduler,
                uiScheduler,
                computationScheduler,
                newScheduler)
    }

    /**
     * Reads fragment.event when the repository is created, so the fragment must already hold its
     * event by the time injection runs.
     */
    @Provides
    fun provideRepository(fragment: EventFragment,
                          lineProvider: ILineMobileProvider,
                          broadcastProvider: IBroadcastProvider,
                          userController: IUserController,
                          settingsController: ISettingsController,
                          rxEnvironment: RxEnvironment): IEventRepository {
        return EventRepository(fragment.event,
                lineProvider,
                broadcastProvider,
                userController,
                settingsController,
                rxEnvironment)
    }

    @Provides
    fun provideViewModel(fragment: EventFragment,
                         repository: IEventRepository,
                         clock: IClock,
                         rxEnvironment: RxEnvironment,
                         historyRepository: IHistoryRepository,
                         settingsController: ISettingsController,
                         betController: IBetController,
                         disciplinesDataProvider: IDisciplineDataProvider,
                         sellCancellationStorage: Storage<SellCancelationDTO>,
                         dateFormatFactory: DateFormatFactory,
                         subscriptionsRepository: ISubscriptionsRepository,
                         userController: IUserController,
                         analyticsController: IAnalyticController,
                         mobileNetworkProvider: ILineMobileProvider): IEventViewModel {
        // ViewModelProviders returns the EventViewModel already stored for this fragment when one
        // exists; the factory lambda runs only when none is stored, so on a later injection the
        // repository and other arguments passed to this call go unused by the returned instance.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(EventViewModel::class.java) {
                    // Read inside the lambda, so the line type is taken from the fragment at the
                    // moment the view model is first built, not when this provider is called.
                    val lineType = fragment.lineType
                    EventViewModel(rxEnvironment,
                            clock,
                            settingsController,
                            disciplinesDataProvider,
                            subscriptionsRepository,
                            analyticsController,
                            sellCancellationStorage,
                            repository,
                            historyRepository,
                            lineType,
                            betController,
                            dateFormatFactory,
                            userController,
                            mobileNetworkProvider)
                }))
                .get(EventViewModel::class.java)
    }

    /**
     * Passes fragment.baseActivity as read at injection time, so it must already be available when
     * the adapter is requested.
     */
    @Provides
    fun provideAdapter(fragment: EventFragment,
                       rxEnvironment: RxEnvironment,
                       dateFormatFactory: DateFormatFactory,
                       currencyFormatter: CurrencyFormatter): EventAdapter {
        return EventAdapter(fragment.baseActivity,
                rxEnvironment,
                dateFormatFactory,
                currencyFormatter)
    }
}
