/*
 * Builds the sign-up view model for SuperSignUpFragment through the fragment's ViewModelStore, so
 * repeated provisions reuse one instance. On first creation, the factory wraps the injected
 * FonProvider in a SuperRegistrationHandle tied to the fragment. It then passes that handle, a
 * fresh RxEnvironment and the user controller to the view model.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.FonProvider
import com.meldalor.tsupis.SuperRegistrationHandle
import com.meldalor.ui.view.fragment.SuperSignUpFragment
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.ISuperSignUpViewModel
import com.meldalor.ui.viewmodel.impl.SuperSignUpViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SuperSignUpModule {

    /**
     * The declared return type is the ISuperSignUpViewModel contract, while the store is keyed by
     * the concrete SuperSignUpViewModel class passed to get.
     */
    @Provides
    fun provideSuperSignUpViewModel(
            fragment: SuperSignUpFragment,
            fonProvider: FonProvider,
            userController: IUserController,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISuperSignUpViewModel {
        // The handle is created inside the factory lambda, so a SuperRegistrationHandle exists
        // only for a newly created view model. Later calls return the stored view model, which
        // keeps the handle and fragment reference from its first creation.
        return ViewModelProviders.of(
                fragment,
                SimpleViewModelFactory.create(SuperSignUpViewModel::class.java) {
                    // The fragment acts as both the flow callback and the lifecycle owner
                    val handle = SuperRegistrationHandle(
                        fonProvider, fragment, fragment, false
                    )
                    SuperSignUpViewModel(
                            RxEnvironment(
                                    CompositeDisposable(),
                                    ioScheduler,
                                    uiScheduler,
                                    computationScheduler,
                                    newScheduler
                            ),
                            handle,
                            userController
                    )
                }
        ).get(SuperSignUpViewModel::class.java)
    }
}
