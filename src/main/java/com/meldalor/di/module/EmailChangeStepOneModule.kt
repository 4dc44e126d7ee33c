/*
 * Provides the first step of the email change flow as IEmailChangeStepOneViewModel, scoped to an
 * EmailChangeStepOneFragment. The view model receives only an RxEnvironment built from the four
 * named schedulers and a new CompositeDisposable. It is created only when the fragment's store
 * does not already hold one.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.sdk.AuthHandle
import com.meldalor.ui.view.fragment.EmailChangeStepOneFragment
import com.meldalor.ui.viewmodel.contract.IEmailChangeStepOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.ui.viewmodel.impl.EmailChangeStepOneViewModel

import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@dagger.Module
class EmailChangeStepOneModule {

    /**
     * Dagger resolves every parameter before the body runs, even though only the fragment and
     * schedulers are used below.
     */
    @Provides
    fun provideViewModule(fragment: EmailChangeStepOneFragment,
                          authHandle: AuthHandle,
                          @Named("UI_THREAD")
                              uiScheduler: Scheduler,
                          @Named("IO_THREAD")
                              ioScheduler: Scheduler,
                          @Named("COMPUTATION_THREAD")
                              computationScheduler: Scheduler,
                          @Named("NEW_THREAD")
                              newScheduler: Scheduler): IEmailChangeStepOneViewModel {
        // get() with the concrete class either returns the cached EmailChangeStepOneViewModel or
        // runs the lambda once to make it. The result satisfies the interface return type.
        return ViewModelProviders.of(fragment, SimpleViewModelFactory {
            EmailChangeStepOneViewModel(
                    RxEnvironment(CompositeDisposable(), ioScheduler, uiScheduler, computationScheduler, newScheduler)
            )
        }).get(EmailChangeStepOneViewModel::class.java)
    }
}
