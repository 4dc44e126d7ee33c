/*
 * Provides the card verification screen's view model through the fragment's ViewModel store. The
 * view model is built with the user controller, the four RxJava schedulers and a verification
 * handle. That handle is created from the FonProvider, the fragment and the fragment's process id.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.CardVerificationHandle
import com.meldalor.ui.view.fragment.CardVerificationFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.CardVerificationViewModel
import com.meldalor.ui.viewmodel.impl.IVerificationProcessViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardVerificationModule {

    @Provides
    fun provideViewModel(
            fragment: CardVerificationFragment,
            fonProvider: FonProvider,
            userController: IUserController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IVerificationProcessViewModel {
        // The provider is unscoped, but the store returns any CardVerificationViewModel it already
        // holds for this fragment, so the lambda below runs only on first creation.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(CardVerificationViewModel::class.java) {
                    // The handle is built inside the lambda, so fragment.processId is read once,
                    // when the view model is first created, and a later change to it does not
                    // reach an existing view model.
                    val handle = CardVerificationHandle(
                            fonProvider,
                            fragment,
                            fragment,
                            true,
                            fragment.processId
                    )
                    // Schedulers are passed as io, ui, computation, new, matching the
                    // RxEnvironment constructor rather than the parameter order above.
                    CardVerificationViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler
                            )
                            , userController
                            , handle
                    )
                })).get(CardVerificationViewModel::class.java)
    }

}
