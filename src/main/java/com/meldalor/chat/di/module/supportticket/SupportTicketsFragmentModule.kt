/*
 * Supplies the support tickets screen's ITicketsViewModel and chooses which CustomerSupportHandle
 * the TicketsViewModel receives from the ticket type its fragment reports. The fragment's
 * ViewModel store is asked first. Only when it holds no TicketsViewModel does the factory lambda
 * read the type, pick the handle and construct the model with the scopes provider, scheduler
 * provider, session watcher, clock and date format factory.
 */
package com.meldalor.chat.di.module.supportticket

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.ui.view.supportticket.SupportTicketsFragment
import com.meldalor.core.di.PerChildFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel
import com.meldalor.tickets.ui.viewmodel.TicketsViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class SupportTicketsFragmentModule {
    @PerChildFragment
    @Provides
    fun provideViewModule(
        fragment: SupportTicketsFragment,
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("withdraw") withdrawalSupportHandle: CustomerSupportHandle,
        @Named("general") generalSupportHandle: CustomerSupportHandle,
        sessionWatcher: ISessionController.Watcher,
        clock: IClock,
        dateFormatFactory: DateFormatFactory
    ): ITicketsViewModel {

        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(TicketsViewModel::class.java) {
                    // Because this when is used as an expression without else, it must cover every
                    // TicketType, so a new type needs its own branch. For example, WITHDRAWAL
                    // selects the handle qualified "withdraw". The type is read only at creation,
                    // so a retained model keeps its first handle.
                    val supportHandle = when (fragment.getTicketType()) {
                        TicketType.WITHDRAWAL -> withdrawalSupportHandle
                        TicketType.GENERAL -> generalSupportHandle
                    }

                    return@Provider TicketsViewModel(
                        scopesProvider,
                        schedulerProvider,
                        supportHandle,
                        sessionWatcher,
                        clock,
                        dateFormatFactory
                    )
                }
            )
        ).get(TicketsViewModel::class.java)
    }
}
