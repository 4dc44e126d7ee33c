/*
 * Binds InAppMessagingPopupsUC as the implementation injected for IInAppMessagingPopupsUC.
 */
package com.meldalor.feature.inappmessaging.impl.di.module

import com.meldalor.feature.inappmessaging.impl.domain.usecase.InAppMessagingPopupsUC
import com.meldalor.inappmessaging.api.domain.usecase.IInAppMessagingPopupsUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module

interface InAppMessagingPopupsUCModule {

    /**
     * Scoped binding, so every request for the interface within the component shares one use-case
     * instance.
     */
    @Singleton
    @Binds
    fun provideInAppMessagingPopupsUC(useCase: InAppMessagingPopupsUC): IInAppMessagingPopupsUC
}
