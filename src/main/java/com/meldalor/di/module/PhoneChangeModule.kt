/*
 * Supplies the phone change screen's view model, scoped to the fragment's ViewModelStore, together
 * with the change handle it works through. Dagger passes the fragment, FonProvider, user
 * controller and four named schedulers; the factory lambda builds the RxEnvironment and, through
 * remoteHandle, the PhoneNumberChangeHandle before constructing PhoneChangeViewModel.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.PhoneNumberChangeHandle
import com.meldalor.ui.view.fragment.PhoneChangeFragment
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PhoneChangeViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class PhoneChangeModule {

    @Provides
    fun provideRemoteViewModel(
        fragment: PhoneChangeFragment,
        fonProvider: FonProvider,
        userController: IUserController,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler): IUserInfoBaseProcessViewModel {
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(PhoneChangeViewModel::class.java, {
                    PhoneChangeViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler
                            ),
                            remoteHandle(fragment,fonProvider),
                            userController
                    )
                })))
                .get(PhoneChangeViewModel::class.java)
    }

    fun remoteHandle(fragment: PhoneChangeFragment, fonProvider: FonProvider): PhoneNumberChangeHandle {
        return PhoneNumberChangeHandle(fonProvider, fragment, fragment, true)
    }
}
