package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentProcessingFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentProcessingViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Инициализация модуля
 * стадии процесса проведения идентификации в фрагменте Remote Identification
 *
 * @constructor Create empty Remote ident processing module
 */
@Module
class RemoteIdentProcessingModule {
    /**
     * Метод для создания экземпялра ProcessingViewModel
     *
     * @param fragment фрагмент стадии
     * @param orchestrator оркестратор процесса upload и ident процесса
     * @param uiScheduler поток для UI операций
     * @param ioScheduler поток для IO операций
     * @param computationScheduler поток для вычислительных операций
     * @param newScheduler новый поток
     * @return ProcessingViewModel
     */
    @Provides
    fun provideProcessingViewModel(
        fragment: RemoteIdentProcessingFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,

        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler

    ): IRemoteIdentProcessingViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                RemoteIdentProcessingViewModel::class.java
            ) {
                // The lambda is called only for the first request from this fragment's
                // ViewModelStore; later requests, including after recreation, return the kept
                // RemoteIdentProcessingViewModel and skip these arguments. Each instance owns a
                // new CompositeDisposable so its subscriptions are disposed apart from other
                // stages. The class given to Provider must equal the one passed to get, as the
                // factory matches on it.
                RemoteIdentProcessingViewModel(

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
    ).get(RemoteIdentProcessingViewModel::class.java)

}
