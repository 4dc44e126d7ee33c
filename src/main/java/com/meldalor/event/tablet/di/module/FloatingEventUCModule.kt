/*
 * A Dagger module that builds the tablet floating-event use case. It declares what FloatingEventUC
 * needs as provider parameters and passes them on by name, so the order of these parameters need
 * not match the constructor's.
 */
package com.meldalor.event.tablet.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.tablet.domain.usecase.FloatingEventUC
import com.meldalor.event.tablet.domain.usecase.IFloatingEventUC
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository

import dagger.Module
import dagger.Provides

@Module
class FloatingEventUCModule {

    /**
     * There is no scope annotation, so Dagger calls this method and builds a new FloatingEventUC
     * for each injection request.
     */
    @Provides
    fun provideFloatingEventUC(
        tabletLineRepository: ITabletLineRepository,
        sessionController: ISessionController,
        broadcastProvider: IBroadcastProvider,
        hlsDataSource: IHlsDataSource,
        clock: IClock,
        compoundBetUC: ICompoundBetUC,
        schedulerProvider: ISchedulerProvider,
    ): IFloatingEventUC {
        // Only sessionController.watcher is passed on, not the controller itself; it is read once,
        // when the provider runs.
        return FloatingEventUC(
            schedulerProvider = schedulerProvider,
            tabletLineRepository = tabletLineRepository,
            hlsDataSource = hlsDataSource,
            sessionWatcher = sessionController.watcher,
            broadcastProvider = broadcastProvider,
            compoundBetUC = compoundBetUC,
            clock = clock
        )
    }
}
