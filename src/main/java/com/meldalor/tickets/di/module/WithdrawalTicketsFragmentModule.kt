/*
 * Supplies the tickets view model to a withdrawal tickets fragment through Dagger, building a
 * TicketsViewModel stored in that fragment's ViewModel store. The support handle passed in is
 * picked from two named handles by the ticket type the fragment reports.
 */
package com.meldalor.tickets.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.tickets.domain.TicketType
import com.meldalor.tickets.ui.view.WithdrawalTicketsFragment
import com.meldalor.tickets.ui.viewmodel.ITicketsViewModel
import com.meldalor.tickets.ui.viewmodel.TicketsViewModel
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class WithdrawalTicketsFragmentModule {

    @Provides
    fun provideViewModule(
        fragment: WithdrawalTicketsFragment,
        @Named("fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        @Named("withdraw") withdrawalSupportHandle: CustomerSupportHandle,
        @Named("general") generalSupportHandle: CustomerSupportHandle,
        sessionWatcher: ISessionController.Watcher,
        clock: IClock,
        dateFormatFactory: DateFormatFactory
    ): ITicketsViewModel {
        // The factory lambda runs only when the fragment's store holds no TicketsViewModel yet, so
        // a retained instance keeps the handle that was chosen when it was first created.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    TicketsViewModel::class.java,
                    {
                        // The fragment's ticket type is read only at creation time; the when
                        // covers both TicketType constants with no else branch, so adding a
                        // constant stops this from compiling until a handle is mapped for it.
                        TicketsViewModel(
                            scopesProvider,
                            schedulerProvider,
                            when (fragment.getTicketType()) {
                                TicketType.GENERAL -> generalSupportHandle
                                TicketType.WITHDRAWAL -> withdrawalSupportHandle
                            },
                            sessionWatcher,
                            clock,
                            dateFormatFactory
                        )
                    }
                )
            )
        ).get(TicketsViewModel::class.java)
    }
}
