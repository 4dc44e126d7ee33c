/*
 * Provides the ticket form view model for TicketFormFragment. The provider asks the fragment's
 * ViewModelProvider for a TicketFormViewModel. The factory lambda builds one only when the
 * fragment's store holds none, wiring in the API provider, the general and withdrawal support
 * handles, the deposit handle, a fresh RxEnvironment and the tablet flag. The binding is unscoped,
 * so each injection request repeats the lookup but gets the stored instance back.
 */
package com.meldalor.tickets.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.sdk.DepositHandle
import com.meldalor.sdk.FonProvider
import com.meldalor.tickets.ui.view.TicketFormFragment
import com.meldalor.tickets.ui.viewmodel.ITicketFormViewModel
import com.meldalor.tickets.ui.viewmodel.TicketFormViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketFormFragmentModule {

    /**
     * The value is returned as the interface type, so injected callers depend only on
     * ITicketFormViewModel.
     */
    @Provides
    fun provideViewModel(fragment: TicketFormFragment,
                         api: FonProvider,
                         @Named("general") generalCustomerSupportHandle: CustomerSupportHandle,
                         @Named("withdraw") withdrawalCustomerSupportHandle: CustomerSupportHandle,
                         depositHandle: DepositHandle,
                         @Named("IS_TABLET") isTablet: Boolean,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITicketFormViewModel {
        // The store is keyed by the TicketFormViewModel class and held by the fragment, so
        // repeated calls within the fragment's lifetime return the same object.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(TicketFormViewModel::class.java) {
                // The captured dependencies are used only on first creation. After a configuration
                // change, the stored view model keeps the ones it was built with. RxEnvironment
                // takes IO before UI, unlike the parameter order.
                TicketFormViewModel(
                    api,
                    generalCustomerSupportHandle,
                    withdrawalCustomerSupportHandle,
                    depositHandle,
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    isTablet
                )
            })
        ).get(TicketFormViewModel::class.java)
    }
}
