/*
 * Dagger module that binds the factory interface to ResultSubscriptionNotificationViewFactory, so
 * injecting IResultSubscriptionNotificationViewFactory yields the implementation built from its
 * injectable constructor.
 */
package com.solrerix.ui.suscriptions.impl.di

import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationViewFactory
import com.solrerix.ui.suscriptions.impl.delegate.ResultSubscriptionNotificationViewFactory

import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsFragmentModule {

    @Binds
    fun bindResultSubscriptionNotificationViewFactory(
        factory: ResultSubscriptionNotificationViewFactory
    ) : IResultSubscriptionNotificationViewFactory
}
