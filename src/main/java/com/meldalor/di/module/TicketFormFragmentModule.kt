/*
 * Supplies the ticket form's ViewModel to Dagger for a TicketFormFragment, built from the
 * FonProvider and an RxEnvironment over the four named schedulers. ViewModelProviders keeps one
 * instance per fragment, so the constructor lambda is used only when the fragment has none stored
 * yet.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.ui.view.fragment.TicketFormFragment
import com.meldalor.ui.viewmodel.contract.ITicketFormViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.TicketFormViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class TicketFormFragmentModule {
    @Provides
    fun provideViewModel(
        fragment: TicketFormFragment,
        api: FonProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): ITicketFormViewModel {
        val fragmentProvider: () -> Fragment = { fragment }
        val modelProvider = SimpleViewModelFactory.Provider(TicketFormViewModel::class.java) {
            TicketFormViewModel(
                api = api,
                rx = RxEnvironment(
                    CompositeDisposable(),
                    ioScheduler,
                    uiScheduler,
                    computationScheduler,
                    newScheduler
                )
            )
        }
        return ViewModelProviders
            .of(fragmentProvider.invoke(), SimpleViewModelFactory(modelProvider))
            .get(TicketFormViewModel::class.java)
    }
}
