/*
 * Supplies the PIN code screen's view model, stored in the fragment's ViewModelStore so that
 * repeated injections for the same fragment share one instance. The factory lambda combines an
 * RxEnvironment, built from a new CompositeDisposable and the four named schedulers, with the PIN
 * code provider.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.view.fragment.PinCodeFragment
import com.meldalor.ui.viewmodel.contract.IPinCodeViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PinCodeViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PinCodeFragmentModule {

    @Provides
    fun providesPinCodeViewModel(
        fragment: PinCodeFragment,
        pinCodeProvider: IPinCodeProvider,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPinCodeViewModel {
        // The concrete PinCodeViewModel returned by get() is exposed to callers only as
        // IPinCodeViewModel.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(
                        PinCodeViewModel::class.java,
                        { PinCodeViewModel(
                                RxEnvironment(
                                        CompositeDisposable(),
                                        ioScheduler,
                                        uiScheduler,
                                        computationScheduler,
                                        newScheduler),
                                pinCodeProvider
                        )}
                ))
        ).get(PinCodeViewModel::class.java)
    }
}
