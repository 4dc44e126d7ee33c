package com.meldalor.process.ident.identprocess.remote.di.module.child

import androidx.lifecycle.ViewModelProviders

import com.meldalor.core.ui.viewmodel.factory.SimpleViewModelFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSelectTimeSlotFragment
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.IRemoteIdentSelectTimeSlotViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.RemoteIdentSelectTimeSlotViewModel
import com.meldalor.process.ident.identprocess.remote.ui.viewmodel.orchestrator.IRemoteIdentOrchestratorViewModel

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

/**
 * Инициализация модуля
 * стадии выбора слота видеовстречи в фрагменте Remote Identification
 *
 * @constructor Create empty Remote ident select time slot module
 */
@Module
class RemoteIdentSelectTimeSlotModule {

    /**
     * Метод для создания экземпялра SelectTimeSlotViewModel
     *
     * @param fragment фрагмент стадии
     * @param orchestrator оркестратор процесса upload и ident процесса
     * @param uiScheduler поток для UI операций
     * @param ioScheduler поток для IO операций
     * @param computationScheduler поток для вычислительных операций
     * @param newScheduler новый поток
     * @return SelectTimeSlotViewModel
     */
    @Provides
    fun provideSelectTimeSlotViewModel(
        fragment: RemoteIdentSelectTimeSlotFragment,
        orchestrator: IRemoteIdentOrchestratorViewModel,

        @Named("UI_THREAD") uiScheduler: Scheduler,
        @Named("IO_THREAD") ioScheduler: Scheduler,
        @Named("COMPUTATION_THREAD") computationScheduler: Scheduler,
        @Named("NEW_THREAD") newScheduler: Scheduler

    ): IRemoteIdentSelectTimeSlotViewModel = ViewModelProviders.of(
        fragment,
        SimpleViewModelFactory(
            SimpleViewModelFactory.Provider(
                RemoteIdentSelectTimeSlotViewModel::class.java
            ) {
                // Only called when this fragment has no stored RemoteIdentSelectTimeSlotViewModel,
                // so a recreated fragment keeps the first instance and the orchestrator and
                // schedulers it got then. A separate CompositeDisposable is built for every view
                // model and is not shared between stages. The Provider class and the get class are
                // the same key and must stay in step, or the factory will not serve the request.
                RemoteIdentSelectTimeSlotViewModel(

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
    ).get(RemoteIdentSelectTimeSlotViewModel::class.java)

}
