/*
 * Maps each result subscription from the coupon use case into a SubscriptionNotification and
 * publishes it to the view on a SingleLiveEvent. It follows the same pattern as the event
 * notification delegate but takes its data from a different use case.
 */
package com.meldalor.subscription.ui.delegate

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.subscription.domain.notification.ResultSubscriptionNotification
import com.meldalor.subscription.domain.notification.SubscriptionNotification
import com.meldalor.subscription.domain.usecase.ICouponSubscriptionUC

import io.reactivex.rxkotlin.addTo

class ResultSubscriptionNotificationVMDelegate(
    couponSubscriptionUC: ICouponSubscriptionUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider
) : IResultSubscriptionNotificationVMDelegate {

    override val resultSubscribeNotification = SingleLiveEvent<SubscriptionNotification>()

    init {

        couponSubscriptionUC.rxResultSubscribeNotification
            .map { ResultSubscriptionNotification.fromResultSubscription(it) }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe {
                resultSubscribeNotification.value = it
            }
            .addTo(scopesProvider.onClearDisposables)
    }
}
