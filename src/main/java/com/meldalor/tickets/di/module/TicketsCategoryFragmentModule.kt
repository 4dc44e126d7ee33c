/*
 * Provides the ticket category view model for TicketCategoryFragment. The unscoped provider asks
 * the fragment's ViewModelProvider for a TicketCategoryViewModel. The factory runs only when none
 * is stored, building it from a new RxEnvironment, the tablet flag, the general support handle and
 * the fragment's payload.
 */
package com.meldalor.tickets.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.CustomerSupportHandle
import com.meldalor.tickets.ui.view.TicketCategoryFragment
import com.meldalor.tickets.ui.viewmodel.ITicketCategoryViewModel
import com.meldalor.tickets.ui.viewmodel.TicketCategoryViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketsCategoryFragmentModule {

    @Provides
    fun provideViewModel(fragment: TicketCategoryFragment,
                         @Named("IS_TABLET") isTablet: Boolean,
                         @Named("general") generalHandle: CustomerSupportHandle,
                         @Named("UI_THREAD") uiScheduler: Scheduler,
                         @Named("IO_THREAD") ioScheduler: Scheduler,
                         @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
                         @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITicketCategoryViewModel {

        // Repeated injections during the fragment's lifetime get the stored instance, so the
        // schedulers and payload captured at first creation stay in use.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(TicketCategoryViewModel::class.java) {
                // RxEnvironment takes IO before UI, unlike the parameter order, and each newly
                // created view model gets its own CompositeDisposable.
                TicketCategoryViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    isTablet,
                    generalHandle,
                    fragment.payload
                )
            })
        ).get(TicketCategoryViewModel::class.java)
    }
}
