/*
 * Supplies the event header use case as a new EventHeaderUC built from injected agents, providers,
 * feature flags and the bet use case. The provider has no scope annotation, so Dagger runs it
 * again for each injection point. The "RUNTIME_KEEPER" map it passes is the same named binding
 * that EventRepositoryModule hands to EventRepository.
 */
package com.meldalor.event.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.betting2.domain.usecase.IBetUC
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.provider.contract.IDisciplineDataProvider
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.event.domain.agent.IEventAgent
import com.meldalor.event.domain.agent.ITranslationAgent
import com.meldalor.event.domain.pictureinpicture.IPictureInPictureController
import com.meldalor.event.domain.provider.IBroadcastProvider
import com.meldalor.event.domain.usecase.EventHeaderUC
import com.meldalor.event.domain.usecase.IEventHeaderUC

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class EventHeaderUCModule {

    /**
     * EventHeaderUC takes its arguments by position in an order unlike this parameter list, with
     * the scheduler provider seventh. Keep the call aligned with that constructor when editing.
     */
    @Provides
    fun provideUC(
        eventAgent: IEventAgent,
        sessionWatcher: ISessionController.Watcher,
        translationAgent: ITranslationAgent,
        schedulerProvider: ISchedulerProvider,
        broadcastProvider: IBroadcastProvider,
        disciplinesDataProvider: IDisciplineDataProvider,
        appFeatures: AppFeatures,
        @Named("RUNTIME_KEEPER")
        runtimeKeeper: MutableMap<String, Any>,
        pipController: IPictureInPictureController,
        betUC: IBetUC
    ): IEventHeaderUC = EventHeaderUC(
        eventAgent, sessionWatcher, translationAgent, broadcastProvider, disciplinesDataProvider, appFeatures, schedulerProvider, runtimeKeeper, pipController, betUC
    )
}
