/*
 * Binds the error-notification view delegate interface to its concrete class, built around the
 * router supplied by the enclosing graph.
 */
package com.meldalor.subscription.di.module

import com.meldalor.navigation.android.IRouter
import com.meldalor.subscription.ui.delegate.EventSubscriptionErrorNotificationViewDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationViewDelegate

import dagger.Module
import dagger.Provides

@Module
class EventSubscriptionErrorNotificationModule {

    /**
     * Unscoped, so every injection site gets a new delegate instance.
     */
    @Provides
    fun provideEventSubscriptionErrorNotification(
        router: IRouter
    ): IEventSubscriptionErrorNotificationViewDelegate {
        return EventSubscriptionErrorNotificationViewDelegate(router)
    }
}
