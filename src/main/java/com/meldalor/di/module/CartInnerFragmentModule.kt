/*
 * Supplies the cart inner screen's view model and bet slip adapter, plus the cart type and cache
 * worker values, all built from the injected CartInnerFragment. The view model and the adapter
 * each get an RxEnvironment made from the four named schedulers, but they own their disposables
 * differently. The view model gets a fresh CompositeDisposable, while the adapter reuses the
 * fragment's disposables. The fragment's cart type goes into the view model's payload and is also
 * exposed as a binding of its own.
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
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.fragment.CartInnerFragment
import com.meldalor.ui.viewmodel.contract.ICartInnerViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.CartInnerViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CartInnerFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: CartInnerFragment,
            userController: IUserController,
            betController: IBetController,
            cartRepository: ICartRepository,
            settingsController: ISettingsController,
            analyticController: IAnalyticController,
            clock: IClock,
            freeBetRepository: IFreebetsRepository,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ICartInnerViewModel {

        // ViewModelProviders keeps the view model in the fragment's ViewModelStore, so this
        // factory lambda runs only when no CartInnerViewModel is stored yet. Later calls, for
        // example after a configuration change, return the stored instance and ignore the newly
        // injected arguments.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            // All four schedulers have the same Scheduler type, so only the @Named qualifiers and
            // RxEnvironment's argument order (io, ui, computation, new) tell them apart.
            // Reordering either one still compiles but silently swaps the threads.
            CartInnerViewModel(
                    RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                    ),
                    userController,
                    betController,
                    cartRepository,
                    settingsController,
                    analyticController,
                    freeBetRepository,
                    clock,
                    CartInnerPayloadVO(
                            fragment.provideCartType()
                    )
            )
        }).get(CartInnerViewModel::class.java)
    }

    @Provides
    fun provideAdapter(
            fragment: CartInnerFragment,
            clock: IClock,
            dateFormatFactory: DateFormatFactory,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): BetSlipAdapter {
        val context = fragment.baseActivity

        // The provider is unscoped, so each injection builds a new adapter. Its RxEnvironment
        // shares fragment.disposables rather than a new CompositeDisposable, which ties its
        // subscriptions to whatever disposes that object instead of to the view model.
        return BetSlipAdapter(
                context,
                dateFormatFactory,
                clock,
                RxEnvironment(
                        fragment.disposables,
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                )
        )
    }

    @Provides
    fun provideCartType(fragment: CartInnerFragment) = fragment.provideCartType()

    /**
     * The key is the injected cart type's name, so each cart type gets its own cache key while the
     * subject below stays the same for all of them.
     */
    @Provides
    @Named("CACHE_WORKER_KEY")
    fun provideCacheWorkerKey(type: CartInnerPayloadVO.Type) = type.name

    @Provides
    @Named("CACHE_WORKER_SUBJECT")
    fun provideCacheWorkerSubject() = "coupon_item"

}
