/*
 * Gives Dagger the SMS-code screen's view model, taken from the fragment's ViewModel store so one
 * instance survives while that store lives. Construction matches the processing screen: a new
 * RxEnvironment plus the injected orchestrator, with no fragment data passed in.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendSmsCodeFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.QiwiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.orchestrator.IQiwiIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

@Module
class QiwiIdentSendSmsCodeModule {
    /**
     * get() returns any stored instance before using the factory, so the orchestrator and
     * schedulers injected here matter only when the view model is first created.
     */
    @Provides
    fun provideSendSmsCodeViewModel(
        fragment: QiwiIdentSendSmsCodeFragment,
        orchestrator: IQiwiIdentOrchestratorViewModel,
        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler
    ): IQiwiIdentSendSmsCodeViewModel =
        ViewModelProviders.of(
            fragment,
            SimpleViewModelFactory(
                SimpleViewModelFactory.Provider(QiwiIdentSendSmsCodeViewModel::class.java) {
                    // RxEnvironment receives the schedulers in IO, UI, computation, new-thread
                    // order, not the order this method declares them. Because they share one type,
                    // a swap would compile and silently change which threads run the work.
                    QiwiIdentSendSmsCodeViewModel(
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
        ).get(QiwiIdentSendSmsCodeViewModel::class.java)

}
