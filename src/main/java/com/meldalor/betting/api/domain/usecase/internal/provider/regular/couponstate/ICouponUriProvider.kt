/*
 * Streams the coupon Uri, with a Completable for tracking coupon changes.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponUriProvider {

    val rxCouponUri: Observable<Uri>

    fun trackCouponChanges(): Completable
}
