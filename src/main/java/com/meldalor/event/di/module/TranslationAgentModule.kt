/*
 * Dagger module that supplies ITranslationAgent as a TranslationAgent built from the injected
 * broadcast provider, HLS data source, session watcher and scheduler provider.
 */
package com.meldalor.event.di.module

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.event.domain.agent.ITranslationAgent
import com.meldalor.event.domain.agent.TranslationAgent
import com.meldalor.event.domain.hlsdatasource.IHlsDataSource
import com.meldalor.event.domain.provider.IBroadcastProvider

import dagger.Module
import dagger.Provides

@Module
class TranslationAgentModule {

    /**
     * This provider has no scope annotation, so Dagger calls it and builds a new agent for each
     * injection.
     */
    @Provides
    fun provideTranslationAgent(
        broadcastProvider: IBroadcastProvider,
        hlsDataSource: IHlsDataSource,
        sessionWatcher: ISessionController.Watcher,
        schedulerProvider: ISchedulerProvider,
    ): ITranslationAgent =
        TranslationAgent(broadcastProvider, hlsDataSource, sessionWatcher, schedulerProvider)
}
