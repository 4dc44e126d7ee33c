/*
 * Supplies the passport-sending view model to Dagger through the fragment's ViewModel store, so
 * the factory lambda runs only when no QiwiIdentSendPassportViewModel is stored there yet. The
 * view model is built from three inputs: the fragment's payload, an RxEnvironment wrapping the
 * four injected schedulers, and the shared orchestrator interface.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendPassportViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.QiwiIdentSendPassportViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiIdentSendPassportModule {
    /**
     * A new factory is built on every injection call, but get() checks the store first, so the
     * factory is consulted only for the first creation.
     */
    @Provides
    fun provideSendPassportViewModel(
        fragment: QiwiIdentSendPassportFragment,
        orchestrator: IQiwiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiIdentSendPassportViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(QiwiIdentSendPassportViewModel::class.java) {
                    // fragment.payload is read only at first creation. If the store already holds
                    // a view model, a payload changed later on the same fragment never reaches it.
                    QiwiIdentSendPassportViewModel(
                        fragment.payload,
                        RxEnvironment(
                            CompositeDisposable(),
                            ioScheduler,
                            uiScheduler,
                            computationScheduler,
                            newScheduler
                        ),
                        orchestrator
                    )
                }
            )
        ).get(QiwiIdentSendPassportViewModel::class.java)
}
