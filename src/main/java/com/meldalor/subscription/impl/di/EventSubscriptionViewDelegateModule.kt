/*
 * Dagger module binding the view-layer notification and error-notification delegates to their
 * interfaces. Its method names repeat those in EventSubscriptionVMDelegateModule, which does not
 * clash, because @Binds methods are never called and Dagger keys each binding by its return type.
 */
package com.meldalor.subscription.impl.di

import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.impl.ui.delegate.EventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.impl.ui.delegate.EventSubscriptionNotificationViewDelegate

import dagger.Binds
import dagger.Module

@Module
abstract class EventSubscriptionViewDelegateModule {

    @Binds
    abstract fun provideEventSubscriptionNotificationViewDelegate(
        delegate: EventSubscriptionNotificationViewDelegate
    ): IEventSubscriptionNotificationViewDelegate

    @Binds
    abstract fun provideEventSubscriptionErrorNotification(
        delegate: EventSubscriptionErrorNotificationViewDelegate
    ): IEventSubscriptionErrorNotificationViewDelegate
}
