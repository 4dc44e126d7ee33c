/*
 * Dagger module giving a QiwiVerificationOneFragment an IQiwiVerificationOneViewModel.
 * ViewModelProviders scopes the view model to the fragment, so an existing instance is returned
 * and the lambda runs only when none is stored. That new instance wraps a fresh
 * CompositeDisposable and the injected schedulers in an RxEnvironment, and also receives the
 * injected AppFeatures.
 */
package com.meldalor.di.module

import androidx.lifecycle.ViewModelProviders

import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.ui.view.fragment.QiwiVerificationOneFragment
import com.meldalor.ui.viewmodel.contract.IQiwiVerificationOneViewModel
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory.Provider
import com.meldalor.ui.viewmodel.impl.QiwiVerificationOneViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiVerificationOneModule {
    /**
     * Needs no user controller or verification handle. The view model's only inputs are the Rx
     * environment and AppFeatures.
     */
    @Provides
    fun provideViewModel(
            fragment: QiwiVerificationOneFragment,
            appFeatures: AppFeatures,
            @Named("UI_THREAD") uiScheduler: Scheduler,
            @Named("IO_THREAD") ioScheduler: Scheduler,
            @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
            @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiVerificationOneViewModel =
            ViewModelProviders
                    .of(fragment, SimpleViewModelFactory(
                            Provider(QiwiVerificationOneViewModel::class.java,
                                    {
                                        // Scheduler order here is io, ui, computation, new, which
                                        // differs from the parameter order. All are Scheduler, so
                                        // a swap would compile silently.
                                        QiwiVerificationOneViewModel(
                                                RxEnvironment(
                                                        CompositeDisposable(),
                                                        ioScheduler,
                                                        uiScheduler,
                                                        computationScheduler,
                                                        newScheduler
                                                ),
                                                appFeatures
                                        )
                                    })
                    )).get(QiwiVerificationOneViewModel::class.java)
}
