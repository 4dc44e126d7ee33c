/*
 * Supplies the email change screen's view model to Dagger as IUserInfoBaseProcessViewModel. When
 * the fragment's store has no EmailChangeViewModel yet, the factory lambda builds one. It is given
 * an RxEnvironment, the user controller, and an EmailConfirmationHandle made by remoteHandle from
 * the same fragment and the FonProvider.
 */
package com.meldalor.di.module

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.EmailConfirmationHandle
import com.meldalor.ui.view.fragment.EmailChangeFragment
import com.meldalor.ui.viewmodel.contract.IUserInfoBaseProcessViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.EmailChangeViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class EmailChangeModule {

    /**
     * The fragment is used twice: as the owner of the view model store, and, through remoteHandle,
     * as the callback and lifecycle owner of the confirmation handle.
     */
    @Provides
    fun provideRemoteViewModel(
            fragment: EmailChangeFragment,
            fonProvider: FonProvider,
            userController: IUserController,
            @Named("UI_THREAD")
                uiScheduler: Scheduler,
            @Named("IO_THREAD")
                ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
                computationScheduler: Scheduler,
            @Named("NEW_THREAD")
                newScheduler: Scheduler
    ): IUserInfoBaseProcessViewModel {

        return ViewModelProviders.of(fragment, SimpleViewModelFactory {

            // remoteHandle is called inside the lambda, so a new handle exists only when a new
            // view model is created. A reused view model keeps the handle it was first given.
            EmailChangeViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler),
                    remoteHandle(fragment,fonProvider), userController)
        }).get(EmailChangeViewModel::class.java)
    }

    fun remoteHandle(fragment: EmailChangeFragment,fonProvider: FonProvider): EmailConfirmationHandle =
            EmailConfirmationHandle(fonProvider, fragment as EmailConfirmationHandle.FlowCallback,
                    fragment as LifecycleOwner, true)
}
