/*
 * Dagger module that wires the session layer: it maps the session interfaces to their
 * implementations and exposes three narrower views of the session controller. The credentials
 * storage, networking proxy, controller and session-info storage are @Singleton, so all consumers
 * in a component share them. The session data source, expired callback and AcceptSessionInfoUC are
 * created per injection unless their classes are scoped.
 */
package com.meldalor.core.session.impl.fon.di

import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.session.api.domain.callback.ISessionExpiredCallback
import com.meldalor.core.session.api.domain.storage.ICredentialsStorage
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.usecase.IAcceptSessionInfoUC
import com.meldalor.core.session.impl.fon.domain.SessionController
import com.meldalor.core.session.impl.fon.domain.callback.SessionExpiredCallback
import com.meldalor.core.session.impl.fon.domain.storage.CredentialsStorage
import com.meldalor.core.session.impl.fon.domain.storage.ISessionInfoStorage
import com.meldalor.core.session.impl.fon.domain.storage.SessionInfoStorage
import com.meldalor.core.session.impl.fon.domain.usecase.auth.AcceptSessionInfoUC
import com.meldalor.core.session.impl.fon.network.ISessionDataSource
import com.meldalor.core.session.impl.fon.network.SessionDataSource
import com.meldalor.core.session.impl.fon.network.SessionNetworkingProxy

import dagger.Binds
import dagger.Provides

import javax.inject.Singleton

@dagger.Module
internal abstract class SessionModule {
    @Binds abstract fun bindAcceptSessionInfoUC(uc: AcceptSessionInfoUC): IAcceptSessionInfoUC

    @Binds @Singleton abstract fun provideCredentialsStorage(storage: CredentialsStorage): ICredentialsStorage
    @Binds @Singleton abstract fun provideNetworkingProxy(proxy: SessionNetworkingProxy): ISessionNetworkingProxy
    @Binds @Singleton abstract fun provideSessionController(controller: SessionController): ISessionController
    @Binds abstract fun provideSessionDataSource(dataSource: SessionDataSource): ISessionDataSource
    @Binds abstract fun provideSessionExpiredCallback(callback: SessionExpiredCallback): ISessionExpiredCallback
    @Binds @Singleton abstract fun provideSessionInfoStorage(storage: SessionInfoStorage): ISessionInfoStorage

    companion object {
        @Provides fun provideSessionWatcher(sessionController: ISessionController): ISessionController.Watcher = sessionController.watcher
        @Provides fun provideSessionUpdater(sessionController: ISessionController): ISessionController.Updater = sessionController.updater
        @Provides fun provideSessionConsumer(sessionController: ISessionController): ISessionController.Consumer = sessionController.consumer
    }
}
