/*
 * Dagger module that binds three view-model delegate implementations to their interfaces, so
 * injecting an interface yields the matching class. The @Binds methods are abstract and never
 * called; Dagger reads their signatures at compile time, and each parameter type must itself be
 * injectable.
 */
package com.meldalor.subscription.impl.di

import com.meldalor.subscription.commons.ui.delegate.EventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.subscription.impl.ui.delegate.EventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.impl.ui.delegate.ResultSubscriptionNotificationVMDelegateRx

import dagger.Binds
import dagger.Module

@Module
abstract class EventSubscriptionVMDelegateModule {

    @Binds
    abstract fun provideEventSubscriptionNotificationViewDelegate(
        delegate: EventSubscriptionNotificationVMDelegate
    ): IEventSubscriptionNotificationVMDelegate

    /**
     * The Rx-suffixed result delegate has its own interface and binding, so it can be injected
     * next to the event notification delegate.
     */
    @Binds
    abstract fun provideResultSubscriptionNotificationVMDelegate(
        delegate: ResultSubscriptionNotificationVMDelegateRx
    ): IResultSubscriptionNotificationVMDelegateRx

    @Binds
    abstract fun provideEventSubscriptionErrorNotification(
        delegate: EventSubscriptionErrorNotificationVMDelegate
    ): IEventSubscriptionErrorNotificationVMDelegate
}
