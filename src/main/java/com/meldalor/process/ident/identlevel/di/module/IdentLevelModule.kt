/*
 * Supplies the fragment's view model by asking ViewModelProviders for an IdentLevelViewModel
 * scoped to the fragment. The factory builds one only when the fragment's store holds none yet. It
 * gives the new view model an RxEnvironment with a fresh CompositeDisposable and four schedulers,
 * the fragment's payload, and the shared ident view model as its router event producer.
 */
package com.meldalor.process.ident.identlevel.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identlevel.ui.view.IdentLevelFragment
import com.meldalor.process.ident.identlevel.ui.viewmodel.IIdentLevelViewModel
import com.meldalor.process.ident.identlevel.ui.viewmodel.IdentLevelViewModel
import com.meldalor.process.ident.ui.routing.IIdentRouterEventProducer
import com.meldalor.process.ident.ui.viewmodel.IIdentViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class IdentLevelModule {

    @Provides
    fun provideProcessingViewModel(
        fragment: IdentLevelFragment,
        identViewModel: IIdentViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IIdentLevelViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(
                    IdentLevelViewModel::class.java
                ) {
                    // This lambda runs only when no retained instance exists, so a recreated
                    // fragment gets the earlier view model with its first payload. The cast below
                    // throws if the injected IIdentViewModel does not implement
                    // IIdentRouterEventProducer.
                    IdentLevelViewModel(
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        fragment.payload,
                        identViewModel as IIdentRouterEventProducer
                    )
                }
            )
        ).get(IdentLevelViewModel::class.java)
}
