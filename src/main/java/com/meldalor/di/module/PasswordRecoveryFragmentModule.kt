/*
 * Provides the password recovery ViewModel for PasswordRecoveryFragment, creating it through the
 * fragment's ViewModelProvider with an RxEnvironment and a PasswordRecoveryHandle. The handle
 * comes from a plain helper rather than a Dagger binding. It is built only when a new ViewModel is
 * created.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.PasswordRecoveryHandle
import com.meldalor.ui.view.fragment.PasswordRecoveryFragment
import com.meldalor.ui.viewmodel.contract.IPasswordRecoveryViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.PasswordRecoveryViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class PasswordRecoveryFragmentModule {

    @Provides
    fun provideViewModel(
            fragment: PasswordRecoveryFragment,
            fonProvider: FonProvider,
            @Named("UI_THREAD")
            uiScheduler: Scheduler,
            @Named("IO_THREAD")
            ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD")
            computationScheduler: Scheduler,
            @Named("NEW_THREAD")
            newScheduler: Scheduler
    ): IPasswordRecoveryViewModel {
        // When the fragment's store already holds a PasswordRecoveryViewModel, it is returned as
        // is. In that case the lambda, including the handle call, does not run.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory(
                        SimpleViewModelFactory.Provider(
                                PasswordRecoveryViewModel::class.java,
                                {
                                    PasswordRecoveryViewModel(
                                            RxEnvironment(
                                                    CompositeDisposable(),
                                                    ioScheduler,
                                                    uiScheduler,
                                                    computationScheduler,
                                                    newScheduler
                                            ),
                                            handle(fragment, fonProvider)
                                    )
                                }
                        )
                )
        ).get(PasswordRecoveryViewModel::class.java)
    }

    fun handle(
            fragment: PasswordRecoveryFragment,
            fonProvider: FonProvider
    ) = PasswordRecoveryHandle(
            fonProvider,
            fragment,
            fragment,
            true
    )

}
