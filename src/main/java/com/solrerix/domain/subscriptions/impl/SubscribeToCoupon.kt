/*
 * Passes a request to subscribe to or unsubscribe from a coupon to the Rx use case. It suspends
 * until that single result arrives, then turns the returned Resource into an FResult.
 */
package com.solrerix.domain.subscriptions.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.core.common.ext.asFResult
import com.solrerix.domain.subscriptions.api.ISubscribeToCoupon
import com.meldalor.core.api.data.Resource
import com.meldalor.subscription.api.domain.usecase.ICouponSubscriptionUC
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

internal class SubscribeToCoupon @Inject constructor(
    private val couponSubscriptionUC: ICouponSubscriptionUC,
) : ISubscribeToCoupon {

    override suspend fun invoke(
        marker: String,
        isSubscribed: Boolean,
        shouldShowNotification: Boolean,
    ): FResult<Unit> =
        couponSubscriptionUC.subscribe(marker, isSubscribed, shouldShowNotification)
            .map { it.mapResource() }
            .await()

    /**
     * Loading is treated like success, so a Loading result still yields a successful
     * FResult<Unit>. Error keeps the server's errorCode and errorMessage in a ServerResponseError,
     * and Failure wraps its throwable in a CommonError.
     */
    private fun Resource<Unit>.mapResource(): FResult<Unit> =
        when (this) {
            is Resource.Success<*>, is Resource.Loading<*> -> Unit.asFResult()
            is Resource.Error<*> -> FResult.Error(IError.ServerResponseError(errorCode, errorMessage))
            is Resource.Failure<*> -> FResult.Error(IError.CommonError(throwable))
        }
}
