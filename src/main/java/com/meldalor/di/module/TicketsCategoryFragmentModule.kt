/*
 * Dagger module for the ticket category screen that provides a fragment-scoped view model and a
 * list adapter; the view model's support handle is chosen from the fragment's ticket type inside
 * the factory lambda rather than through a separate binding.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.ui.view.adapter.TicketCategoryAdapter
import com.meldalor.ui.view.fragment.TicketCategoryFragment
import com.meldalor.ui.viewmodel.contract.ITicketCategoryViewModel
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.TicketCategoryViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketsCategoryFragmentModule {

    @Provides
    fun provideViewModel(fragment: TicketCategoryFragment,
                         @Named("general") generalHandle: CustomerSupportHandle,
                         @Named("withdraw") withdrawalHandle: CustomerSupportHandle,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ITicketCategoryViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory.create(TicketCategoryViewModel::class.java) {
                // Runs only when no TicketCategoryViewModel exists yet for this fragment. The when
                // maps GENERAL to the "general" handle and WITHDRAWAL to "withdraw", as
                // TicketFragmentModule does, and any new Type value needs a branch here.
                TicketCategoryViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        when (fragment.ticketType) {
                            ITicketViewModel.Type.GENERAL -> generalHandle
                            ITicketViewModel.Type.WITHDRAWAL -> withdrawalHandle
                        })
            }).get(TicketCategoryViewModel::class.java)

    /**
     * Built anew on each provision, with the fragment's baseActivity as context.
     */
    @Provides
    fun provideAdapter(fragment: TicketCategoryFragment): TicketCategoryAdapter =
            TicketCategoryAdapter(fragment.baseActivity)

}
