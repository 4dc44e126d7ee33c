/*
 * Subscribes or unsubscribes a coupon by marker, returning success or a typed error.
 */
package com.solrerix.domain.subscriptions.api

import com.solrerix.core.common.data.FResult

interface ISubscribeToCoupon {
    suspend operator fun invoke(
        marker: String,
        isSubscribed: Boolean,
        shouldShowNotification: Boolean = false,
    ): FResult<Unit>
}
