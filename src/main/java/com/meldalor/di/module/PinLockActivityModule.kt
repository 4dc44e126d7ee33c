/*
 * Supplies the PIN lock activity's view model, scoped to the activity rather than to a fragment,
 * so it stays in the activity's ViewModelStore. Dagger passes the activity, the PIN code provider,
 * the user controller and the four named schedulers. The lambda wraps the schedulers and a new
 * CompositeDisposable in an RxEnvironment and passes it, with both data objects, to
 * PinLockViewModel.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.provider.contract.IPinCodeProvider
import com.meldalor.data.util.RxEnvironment
import com.meldalor.pinsettings.ui.view.PinLockActivity
import com.meldalor.ui.viewmodel.contract.IPinLockViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PinLockViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PinLockActivityModule {

    @Provides
    fun providesPinLockViewModel(
        activity: PinLockActivity,
        pinCodeProvider: IPinCodeProvider,
        userController: IUserController,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IPinLockViewModel {
        // If the activity's store already holds a PinLockViewModel, get() returns it and the
        // providers passed to this call go unused.
        return ViewModelProviders.of(
                activity,
                SimpleViewModelFactory(SimpleViewModelFactory.Provider(
                        PinLockViewModel::class.java,
                        { PinLockViewModel(
                                RxEnvironment(
                                        CompositeDisposable(),
                                        ioScheduler,
                                        uiScheduler,
                                        computationScheduler,
                                        newScheduler),
                                pinCodeProvider,
                                userController
                        )}
                ))
        ).get(PinLockViewModel::class.java)
    }
}
