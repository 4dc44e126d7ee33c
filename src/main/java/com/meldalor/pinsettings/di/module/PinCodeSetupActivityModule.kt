/*
 * Supplies the PIN setup screen's view model through the PinCodeSetupActivity's ViewModel store,
 * so injections for the same store get one instance instead of a new one each time. The four named
 * schedulers and a new CompositeDisposable are combined into an RxEnvironment, which is passed
 * with the PIN provider to the view model's constructor.
 */
package com.meldalor.pinsettings.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.domain.provider.IPinCodeProvider
import com.meldalor.pinsettings.ui.view.PinCodeSetupActivity
import com.meldalor.pinsettings.ui.viewmodel.IPinCodeSetupViewModel
import com.meldalor.pinsettings.ui.viewmodel.PinCodeSetupViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PinCodeSetupActivityModule {

    @Provides
    fun providesPinCodeViewModel(
        activity: PinCodeSetupActivity,
        pinCodeProvider: IPinCodeProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPinCodeSetupViewModel = ViewModelProviders.of(
        activity,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(PinCodeSetupViewModel::class.java) {
                // This runs only when the activity's store has no PinCodeSetupViewModel yet. The
                // schedulers go to RxEnvironment as io, ui, computation, new, which differs from
                // the parameter order above.
                PinCodeSetupViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    pinCodeProvider
                )
            }
        )
    ).get(PinCodeSetupViewModel::class.java)
}
