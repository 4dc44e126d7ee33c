/*
 * Dagger module that wires the ticket screen: it picks a support handle from the fragment's ticket
 * type, builds the ticket repository around that handle, and creates the fragment-scoped view
 * model and two adapters. The unqualified CustomerSupportHandle returned by provideHandle is what
 * Dagger passes into provideRepository and provideViewModel, so the repository and the view model
 * get the handle that matches the fragment's type.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import android.content.Context

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.repository.contract.ITicketRepository
import com.meldalor.data.repository.impl.TicketRepository
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.ui.view.adapter.AttachmentsAdapter
import com.meldalor.ui.view.adapter.TicketCommentsAdapter
import com.meldalor.ui.view.fragment.TicketFragment
import com.meldalor.ui.viewmodel.contract.ITicketViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.TicketViewModel
import com.meldalor.utils.AttachmentsManager

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketFragmentModule {

    /**
     * The when is an expression with no else branch, so any new Type value needs a branch here
     * before this compiles; WITHDRAWAL maps to the "withdraw" handle and GENERAL to "general".
     */
    @Provides
    fun provideHandle(fragment: TicketFragment, @Named("general") generalSupportHandle: CustomerSupportHandle, @Named("withdraw") widthdrawalSupportHandle: CustomerSupportHandle): CustomerSupportHandle =
            when (fragment.ticketType) {
                ITicketViewModel.Type.WITHDRAWAL -> widthdrawalSupportHandle
                ITicketViewModel.Type.GENERAL -> generalSupportHandle
            }

    /**
     * externalCacheDir is passed as it is and can be null when external storage is not available.
     */
    @Provides
    fun provideRepository(context: Context, userController: IUserController, handle: CustomerSupportHandle): ITicketRepository =
            TicketRepository(userController, handle, AttachmentsManager(context, context.externalCacheDir))

    @Provides
    fun provideViewModel(fragment: TicketFragment, handle: CustomerSupportHandle, ticketRepository: ITicketRepository,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler): ITicketViewModel =
            ViewModelProviders.of(fragment, SimpleViewModelFactory.create(TicketViewModel::class.java) {
                // ViewModelProviders returns an existing TicketViewModel for this fragment if
                // there is one, so this lambda runs only on first creation and later injections of
                // repository and handle are not used; the schedulers go into RxEnvironment in io,
                // ui, computation, new order.
                TicketViewModel(RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                        ticketRepository, handle)
            }).get(TicketViewModel::class.java)

    /**
     * Each provision builds a new adapter that uses the fragment's baseActivity as context.
     */
    @Provides
    fun provideAdapter(fragment: TicketFragment, dateFormatFactory: DateFormatFactory): TicketCommentsAdapter =
            TicketCommentsAdapter(fragment.baseActivity, dateFormatFactory)

    @Provides
    fun providePhotosAdapter(fragment: TicketFragment): AttachmentsAdapter =
            AttachmentsAdapter(fragment.baseActivity)

}
