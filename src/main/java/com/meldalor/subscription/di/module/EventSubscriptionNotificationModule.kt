/*
 * Binds the notification view delegate interface to its concrete class, constructed with the
 * router from the enclosing graph.
 */
package com.meldalor.subscription.di.module

import com.meldalor.navigation.android.IRouter
import com.meldalor.subscription.ui.delegate.EventSubscriptionNotificationViewDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationViewDelegate

import dagger.Module
import dagger.Provides

@Module
class EventSubscriptionNotificationModule {

    /**
     * Unscoped, so each request produces a new delegate.
     */
    @Provides
    fun provideEventSubscriptionNotificationViewDelegate(
        router: IRouter
    ): IEventSubscriptionNotificationViewDelegate {
        return EventSubscriptionNotificationViewDelegate(router)
    }
}
