/*
 * Provides the PIN settings view model from the PinSettingsFragment's own ViewModel store, so it
 * lives with that fragment rather than with the host activity. On the first request, the factory
 * builds it from the PIN provider and an RxEnvironment of the four named schedulers with a new
 * CompositeDisposable. Later requests for the same fragment return the stored instance.
 */
package com.meldalor.pinsettings.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.ui.view.PinSettingsFragment
import com.meldalor.pinsettings.ui.viewmodel.IPinSettingsViewModel
import com.meldalor.pinsettings.ui.viewmodel.PinSettingsViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PinSettingsFragmentModule {

    @Provides
    fun providesPinSettingsViewModel(
        fragment: PinSettingsFragment,
        pinCodeProvider: IPinCodeProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPinSettingsViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PinSettingsViewModel::class.java) {
                // The schedulers go in as io, ui, computation, new, the same order the other
                // modules use when building RxEnvironment.
                PinSettingsViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    pinCodeProvider
                )
            }
        )
    ).get(PinSettingsViewModel::class.java)
}
