/*
 * Turns the coupon use case's stream of result subscriptions into SubscriptionNotification values
 * that the UI can observe. The subscription starts in init and maps each emission through
 * ResultSubscriptionNotification.fromResultSubscription together with appFeatures. It then moves
 * to the UI scheduler and sets the value on a SingleLiveEvent, and it is disposed through the
 * scope's onClearDisposables.
 */
package com.meldalor.subscription.impl.ui.delegate

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.subscription.api.domain.data.SubscriptionNotification
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import com.meldalor.subscription.commons.ui.delegate.IResultSubscriptionNotificationVMDelegateRx
import com.meldalor.subscription.impl.domain.notification.ResultSubscriptionNotification

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class ResultSubscriptionNotificationVMDelegateRx @Inject constructor(
    couponSubscriptionUC: ICouponSubscriptionUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    appFeatures: IAppFeatures
): BaseVMDelegate(
    schedulerProvider,
    scopesProvider
), IResultSubscriptionNotificationVMDelegateRx {

    override val resultSubscribeNotification: SingleLiveEvent<SubscriptionNotification> =
        SingleLiveEvent(true)

    init {
        couponSubscriptionUC.rxResultSubscribeNotification
            .map { resultSubscription ->
                ResultSubscriptionNotification.fromResultSubscription(resultSubscription, appFeatures)
            }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { resultSubscribeNotification.setValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }
}
