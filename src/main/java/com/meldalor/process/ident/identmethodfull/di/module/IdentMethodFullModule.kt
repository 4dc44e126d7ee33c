/*
 * Supplies the full-method screen's view model to Dagger. The fragment, the ident view model and
 * four named schedulers are injected. ViewModelProviders then returns the instance scoped to that
 * fragment and calls the factory only when none exists yet, so one view model outlives
 * configuration changes.
 */
package com.meldalor.process.ident.identmethodfull.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identmethodfull.ui.view.IdentMethodFullFragment
import com.meldalor.process.ident.identmethodfull.ui.viewmodel.IIdentMethodFullViewModel
import com.meldalor.process.ident.identmethodfull.ui.viewmodel.IdentMethodFullViewModel
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class IdentMethodFullModule {
    @Provides
    fun provideProcessingViewModel(
        fragment: IdentMethodFullFragment,
        identViewModel: IIdentViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ) : IIdentMethodFullViewModel {
        // On first creation, each instance gets its own CompositeDisposable, and the injected
        // IIdentViewModel becomes its router, so routing events from this screen go there.
        return ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(SimpleViewModelFactory.Provider(IdentMethodFullViewModel::class.java) {
                // The payload is read from the fragment at creation time, so it must already be
                // set when the view model is first requested.
                IdentMethodFullViewModel(
                    rx = RxEnvironment(
                        CompositeDisposable(),
                        ioScheduler,
                        uiScheduler,
                        computationScheduler,
                        newScheduler
                    ),
                    payload = fragment.payload,
                    router = identViewModel
                )
            })
        ).get(IdentMethodFullViewModel::class.java)
    }
}
