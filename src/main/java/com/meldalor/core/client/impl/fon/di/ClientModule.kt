/*
 * Dagger module binding the client interfaces to ClientController and ClientDataSource.
 */
package com.meldalor.core.client.impl.fon.di

import com.meldalor.core.client.api.domain.IClientController
import com.meldalor.core.client.impl.fon.domain.ClientController
import com.meldalor.core.client.impl.fon.network.ClientDataSource
import com.meldalor.core.client.impl.fon.network.IClientDataSource
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
internal abstract class ClientModule {

    @Singleton
    @Binds
    abstract fun provideController(repository: ClientController): IClientController

    /**
     * This binding has no scope here, unlike the controller, so each injection gets a new data
     * source unless ClientDataSource declares its own scope.
     */
    @Binds
    abstract fun provideDataSource(dataSource: ClientDataSource): IClientDataSource

}
