/*
 * Provides the first-step sign-up view model from the fragment's ViewModelStore. It creates the
 * view model on first request with the injected AppFeatures and a new RxEnvironment.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.SuperSignUpStepOneFragment
import com.meldalor.ui.viewmodel.contract.ISignUpSuperOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.SignUpSuperOneViewModel
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class SuperSignUpOneModule {

    /**
     * This provider is expression-bodied and unscoped, so every injection repeats the store
     * lookup. The factory lambda runs only when no SignUpSuperOneViewModel is stored for this
     * fragment yet.
     */
    @Provides
    fun provideViewModel(
            fragment: SuperSignUpStepOneFragment,
            appFeatures: AppFeatures,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): ISignUpSuperOneViewModel = ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory.create(SignUpSuperOneViewModel::class.java) {
                // The schedulers go in by position as io, ui, computation, new. Any change to the
                // constructor order of RxEnvironment must be repeated here and in the other
                // modules.
                SignUpSuperOneViewModel(
                        RxEnvironment(
                                CompositeDisposable(),
                                ioScheduler,
                                uiScheduler,
                                computationScheduler,
                                newScheduler
                        ),
                        appFeatures
                )
            }
    ).get(SignUpSuperOneViewModel::class.java)
}
