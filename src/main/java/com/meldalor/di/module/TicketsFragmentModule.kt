/*
 * Dagger module for the ticket list screen. It supplies a fragment-scoped view model, which
 * receives the user controller and the support handle for the fragment's ticket type, and a list
 * adapter that has its own Rx environment and the date and currency formatters. Both RxEnvironment
 * instances here wrap the same four named schedulers, but each gets its own CompositeDisposable.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.ui.view.adapter.TicketsAdapter
import com.meldalor.ui.view.fragment.TicketsFragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.TicketsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketsFragmentModule {

    @Provides
    fun provideViewModule(fragment: TicketsFragment,
                          userController: IUserController,
                          @Named("withdraw") withdrawalSupportHandle: CustomerSupportHandle,
                          @Named("general") generalSupportHandle: CustomerSupportHandle,
                          @Named("UI_THREAD") uiScheduler: Scheduler,
                          @Named("IO_THREAD") ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                          @Named("NEW_THREAD") newScheduler: Scheduler): ITicketsViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory.create(TicketsViewModel::class.java) {
                // Invoked only when the fragment has no TicketsViewModel yet, so a retained
                // instance keeps the controller and handle from its first creation; the when maps
                // WITHDRAWAL to the "withdraw" handle and GENERAL to "general".
                TicketsViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler), userController,
                        when (fragment.ticketType) {
                            ITicketViewModel.Type.WITHDRAWAL -> withdrawalSupportHandle
                            ITicketViewModel.Type.GENERAL -> generalSupportHandle
                        })
            }).get(TicketsViewModel::class.java)

    /**
     * Each provision builds a new adapter whose RxEnvironment and CompositeDisposable are not
     * shared with the view model's, with schedulers passed in the same io, ui, computation, new
     * order.
     */
    @Provides
    fun provideAdapter(fragment: TicketsFragment,
                       dateFormatFactory: DateFormatFactory,
                       currencyFormatter: CurrencyFormatter,
                       @Named("UI_THREAD") uiScheduler: Scheduler,
                       @Named("IO_THREAD") ioScheduler: Scheduler,
                       @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                       @Named("NEW_THREAD") newScheduler: Scheduler): TicketsAdapter =
            TicketsAdapter(fragment.baseActivity, RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    dateFormatFactory, currencyFormatter)

}
