/*
 * Declares one Rx operation that subscribes to win notifications, completing without a value.
 */
package com.meldalor.history.api.domain.usecase

import io.reactivex.Completable

interface ICouponHistoryNotificationUC {

    fun subscribeToWinNotification(): Completable
}
