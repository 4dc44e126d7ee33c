/*
 * Creates one VersionsRepository per component from the client handle and the session watcher, the
 * watcher being the facet that SessionControllerModule publishes from its singleton controller.
 */
package com.meldalor.core.di.module

import com.meldalor.core.domain.repository.IVersionsRepository
import com.meldalor.core.domain.repository.VersionsRepository
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.ClientHandle

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class VersionsRepositoryModule {

    @Provides
    @Singleton
    fun provideVersionsRepository(clientHandle: ClientHandle, sessionWatcher: ISessionController.Watcher): IVersionsRepository =
            VersionsRepository(clientHandle, sessionWatcher)
}
