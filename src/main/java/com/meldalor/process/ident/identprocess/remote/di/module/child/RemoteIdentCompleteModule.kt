package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCompleteFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentCompleteViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Инициализация модуля
 * стадии завершения фрагмента Remote Identification
 *
 * @constructor Create empty Remote ident complete module
 */
@Module
class RemoteIdentCompleteModule {
    /**
     * Метод для создания экземпялра CompleteViewModel
     *
     * @param fragment фрагмент стадии
     * @param orchestrator оркестратор процесса upload и ident процесса
     * @param uiScheduler поток для UI операций
     * @param ioScheduler поток для IO операций
     * @param computationScheduler поток для вычислительных операций
     * @param newScheduler новый поток
     * @return CompleteViewModel
     */
    @Provides
    fun provideCompleteViewModel(
        fragment: RemoteIdentCompleteFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,

        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler

    ): IRemoteIdentCompleteViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                RemoteIdentCompleteViewModel::class.java
            ) {
                // This lambda runs only when ViewModelProviders finds no
                // RemoteIdentCompleteViewModel already stored for this fragment, so after a
                // configuration change the existing instance is returned and the schedulers and
                // orchestrator passed here are ignored. Each new instance gets its own
                // CompositeDisposable, never shared with other stages. The get call uses the
                // concrete class as key, so it must match the class given to the Provider or the
                // factory will not be asked for it.
                RemoteIdentCompleteViewModel(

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
    ).get(RemoteIdentCompleteViewModel::class.java)

}
