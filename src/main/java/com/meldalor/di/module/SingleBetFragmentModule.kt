/*
 * Supplies the single-bet screen's view model, its bet slip adapter and two named cache-worker
 * strings to Dagger. The view model comes from the fragment's ViewModelProvider, so it is built
 * once per fragment store and seeded from the fragment's event and quote. The adapter is built
 * anew on every injection and is handed the fragment's own disposables. Both objects receive the
 * same four named schedulers, wrapped in an RxEnvironment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISettingsController
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.ICartRepository
import com.meldalor.data.repository.contract.IFreebetsRepository
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SingleBetPayloadVO
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.fragment.SingleBetFragment
import com.meldalor.ui.viewmodel.contract.ISingleBetViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SingleBetViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class SingleBetFragmentModule {

    @Provides
    fun provideViewModel(fragment: SingleBetFragment, userController: IUserController,
                         betController: IBetController, clock: IClock,
                         cartRepository: ICartRepository, settingsController: ISettingsController,
                         analyticController: IAnalyticController, freeBetRepository: IFreebetsRepository,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ISingleBetViewModel {

        // The factory lambda runs only when the fragment's ViewModelStore holds no
        // SingleBetViewModel yet. A later call, such as one after a configuration change, returns
        // the existing instance and ignores the fragment's current event and quote.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SingleBetViewModel::class.java) {
            // RxEnvironment takes the IO scheduler before the UI scheduler, unlike this method's
            // parameter order. All four are Scheduler, so a swap would still compile. The payload
            // is a one-element list holding the single event and quote pair.
            SingleBetViewModel(RxEnvironment(CompositeDisposable(), ioScheduler,
                    uiScheduler, computationScheduler, newScheduler), userController,
                    betController, cartRepository, settingsController, analyticController,
                    freeBetRepository, clock, SingleBetPayloadVO(listOf(Pair(fragment.event, fragment.quote)))
            )
        })).get(SingleBetViewModel::class.java)
    }

    @Provides
    fun provideAdapter(fragment: SingleBetFragment, clock: IClock, dateFormatFactory: DateFormatFactory,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler): BetSlipAdapter {

        // Unlike the view model, which gets a fresh CompositeDisposable, the adapter's
        // RxEnvironment is built around fragment.disposables, the container the fragment itself
        // holds, rather than a new one.
        return BetSlipAdapter(fragment.baseActivity, dateFormatFactory, clock, RxEnvironment(fragment.disposables,
                ioScheduler, uiScheduler, computationScheduler, newScheduler),
                BetSlipAdapter.Params(false, false, false))
    }

    @Provides
    @Named("CACHE_WORKER_KEY")
    fun provideCacheWorkerKey(): String {

        return ""
    }

    @Provides
    @Named("CACHE_WORKER_SUBJECT")
    fun provideCacheWorkerSubject(): String {

        return "coupon_item"
    }
}
