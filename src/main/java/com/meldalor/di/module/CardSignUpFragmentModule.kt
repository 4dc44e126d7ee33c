/*
 * Provides the card sign-up screen's view model through the fragment's lifecycle ViewModel store.
 * The view model is built with the four RxJava schedulers and a card registration handle created
 * from the FonProvider and the fragment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.MemberCardRegistrationHandle
import com.meldalor.ui.view.fragment.CardSignUpFragment
import com.meldalor.ui.viewmodel.contract.IBaseHandleProcessViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpCardViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class CardSignUpFragmentModule {

    @Provides
    fun provideCardViewModel(
            fragment: CardSignUpFragment,
            fonProvider: FonProvider,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IBaseHandleProcessViewModel {
        // The factory lambda runs only when the fragment's store holds no SignUpCardViewModel yet;
        // otherwise the stored instance comes back, so repeated injections on one fragment share
        // it even though this provider is unscoped.
        return ViewModelProviders
                .of(fragment, SimpleViewModelFactory(SimpleViewModelFactory.Provider(SignUpCardViewModel::class.java) {
                    // Schedulers go in as io, ui, computation, new, not in their declared order
                    // above, so any change must follow the RxEnvironment constructor; each new
                    // view model gets a fresh CompositeDisposable.
                    SignUpCardViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler, uiScheduler,
                                    computationScheduler, newScheduler
                            )
                            , cardHandle(fragment, fonProvider)
                    )
                }))
                .get(SignUpCardViewModel::class.java)
    }

    fun cardHandle(
            fragment: CardSignUpFragment,
            fonProvider: FonProvider
    ): MemberCardRegistrationHandle {
        return MemberCardRegistrationHandle(fonProvider, fragment, fragment, true)
    }
}
