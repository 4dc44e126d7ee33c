/*
 * Binds InAppMessagingController as the implementation Dagger supplies for
 * IInAppMessagingController.
 */
package com.meldalor.feature.inappmessaging.impl.di.module

import com.meldalor.feature.inappmessaging.impl.domain.controller.InAppMessagingController
import com.meldalor.inappmessaging.api.domain.controller.IInAppMessagingController

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class InAppMessagingControllerModule {

    /**
     * Because the binding is scoped, every injection of the interface within the component shares
     * one controller.
     */
    @Singleton
    @Binds
    internal abstract fun provideInAppMessagingController(controller: InAppMessagingController): IInAppMessagingController
}
