package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCreateProcessFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentCreateProcessViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Инициализация модуля
 * стадии создания процесса удаленной ирдентификации
 *
 * @constructor Create empty Remote ident create process module
 */
@Module
class RemoteIdentCreateProcessModule {
    /**
     * Метод для создания экземпялра CreateProcessViewModel
     *
     * @param fragment фрагмент стадии
     * @param orchestrator оркестратор процесса upload и ident процесса
     * @param uiScheduler поток для UI операций
     * @param ioScheduler поток для IO операций
     * @param computationScheduler поток для вычислительных операций
     * @param newScheduler новый поток
     * @return CreateProcessViewModel
     */
    @Provides
    fun provideCreateProcessViewModel(
        fragment: RemoteIdentCreateProcessFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,

        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler

    ): IRemoteIdentCreateProcessViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                RemoteIdentCreateProcessViewModel::class.java
            ) {
                // The factory lambda runs only if this fragment's ViewModelStore holds no
                // RemoteIdentCreateProcessViewModel yet; a recreated fragment gets the stored
                // instance back, built with the arguments of the first call. A fresh
                // CompositeDisposable is made per view model so disposing one stage does not
                // cancel another. The class passed to the Provider and to get must be the same,
                // since it is the lookup key.
                RemoteIdentCreateProcessViewModel(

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
    ).get(RemoteIdentCreateProcessViewModel::class.java)

}
