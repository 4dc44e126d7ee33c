package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentPlannedFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentPlannedViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentPlannedViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Инициализация модуля
 * стадии ожидания видеовстречи в фрагменте Remote Identification
 *
 * @constructor Create empty Remote ident planned module
 */
@Module
class RemoteIdentPlannedModule {
    /**
     * Метод для создания экземпялра PlannedViewModel
     *
     * @param fragment фрагмент стадии
     * @param orchestrator оркестратор процесса upload и ident процесса
     * @param uiScheduler поток для UI операций
     * @param ioScheduler поток для IO операций
     * @param computationScheduler поток для вычислительных операций
     * @param newScheduler новый поток
     * @return PlannedViewModel
     */
    @Provides
    fun providePlannedViewModel(
        fragment: RemoteIdentPlannedFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,

        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler

    ): IRemoteIdentPlannedViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                RemoteIdentPlannedViewModel::class.java
            ) {
                // Runs only when no RemoteIdentPlannedViewModel is kept for this fragment, so on
                // rotation the old instance survives with the orchestrator and schedulers it was
                // first built with. The CompositeDisposable belongs to this view model alone.
                // Provider and get both use RemoteIdentPlannedViewModel as the key; changing one
                // without the other stops the factory from matching the request.
                RemoteIdentPlannedViewModel(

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
    ).get(RemoteIdentPlannedViewModel::class.java)

}
