/*
 * Contract exposing a shareable coupon Uri stream and a Completable that keeps it current.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import android.net.Uri

import io.reactivex.Completable
import io.reactivex.Observable

interface ICouponUriProvider {

    val rxCouponUri: Observable<Uri>

    fun trackCouponChanges(): Completable
}
