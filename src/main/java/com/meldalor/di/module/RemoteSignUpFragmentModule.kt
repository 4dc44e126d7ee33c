/*
 * Dagger module that supplies a RemoteSignUpFragment with its sign-up view model as an
 * IBaseHandleProcessViewModel. ViewModelProviders keeps the view model in the fragment's store, so
 * the factory lambda runs only when none exists. When it does run, it creates a
 * RemoteIdRegistrationHandle through remoteHandle and wraps the schedulers and a fresh
 * CompositeDisposable in an RxEnvironment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.RemoteIdRegistrationHandle
import com.meldalor.ui.view.fragment.RemoteSignUpFragment
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory.Provider
import com.meldalor.ui.viewmodel.impl.SignUpRemoteViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class RemoteSignUpFragmentModule {

    @Provides
    fun provideRemoteViewModel(
            fragment: RemoteSignUpFragment,
            fonProvider: FonProvider,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IBaseHandleProcessViewModel {
        val viewModel = ViewModelProviders
                .of(fragment, SimpleViewModelFactory(
                        Provider(SignUpRemoteViewModel::class.java, {
                                    // The handle is made once per new view model, not once per
                                    // injection, because this call sits inside the factory lambda.
                                    val handle = remoteHandle(fragment, fonProvider)
                                    SignUpRemoteViewModel(
                                        RxEnvironment(
                                                CompositeDisposable(),
                                                ioScheduler,
                                                uiScheduler,
                                                computationScheduler,
                                                newScheduler
                                        ), handle)}))
                ).get(SignUpRemoteViewModel::class.java)
        return viewModel
    }

    fun remoteHandle(fragment: RemoteSignUpFragment, fonProvider: FonProvider): RemoteIdRegistrationHandle {
        return RemoteIdRegistrationHandle(
                        fonProvider,
                        fragment,
                        fragment,
                        true
                )
    }
}
