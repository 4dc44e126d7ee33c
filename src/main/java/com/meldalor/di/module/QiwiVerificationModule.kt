/*
 * Dagger module that hands a QiwiVerificationFragment its verification view model, typed as
 * IVerificationProcessViewModel. ViewModelProviders keeps the view model in the fragment's store,
 * so a stored instance is reused and the factory lambda builds one only when none exists. A new
 * instance gets a fresh CompositeDisposable in its RxEnvironment and a QiwiVerificationHandle
 * bound to the fragment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.QiwiVerificationHandle
import com.meldalor.ui.view.fragment.QiwiVerificationFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory.Provider
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel
import com.meldalor.ui.viewmodel.impl.QiwiVerificationViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiVerificationModule {
    @Provides
    fun provideViewModel(
            fragment: QiwiVerificationFragment,
            fonProvider: FonProvider,
            userController: IUserController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IVerificationProcessViewModel =
            ViewModelProviders
                    .of(fragment, SimpleViewModelFactory(
                            Provider(
                                    QiwiVerificationViewModel::class.java,
                                    {
                                        // The handle is built inside the lambda, so it reads
                                        // fragment.processId when the view model is created. The
                                        // fragment fills two of its constructor arguments.
                                        val handle = QiwiVerificationHandle(
                                                fonProvider,
                                                fragment,
                                                fragment,
                                                true,
                                                fragment.processId
                                        )
                                        // RxEnvironment takes io before ui, the reverse of the
                                        // parameter list above. Every argument is a Scheduler, so
                                        // keep this order when editing.
                                        QiwiVerificationViewModel(
                                                RxEnvironment(
                                                        CompositeDisposable(),
                                                        ioScheduler,
                                                        uiScheduler,
                                                        computationScheduler,
                                                        newScheduler
                                                ),
                                                userController,
                                                handle
                                        )
                                    }
                            )
                    )).get(QiwiVerificationViewModel::class.java)

}
