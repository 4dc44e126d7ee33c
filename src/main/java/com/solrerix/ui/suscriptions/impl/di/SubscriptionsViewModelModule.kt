/*
 * Dagger module that binds IResultSubscriptionNotificationVMDelegate to
 * ResultSubscriptionNotificationVMDelegate; @Binds only aliases the type, so Dagger must be able
 * to build the implementation itself.
 */
package com.solrerix.ui.suscriptions.impl.di

import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.solrerix.ui.suscriptions.impl.delegate.ResultSubscriptionNotificationVMDelegate

import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsViewModelModule {

    @Binds
    fun bindResultSubscriptionNotificationVMDelegate(
        vmDelegate: ResultSubscriptionNotificationVMDelegate
    ) : IResultSubscriptionNotificationVMDelegate
}
