/*
 * Turns a tuple of versions, coupon items and two enable flags into a bet slip info request
 * through the updater. Each request is tagged with the causes that changed since the versions
 * stored in the updater. When the request ends, those stored versions are replaced by this tuple's
 * versions.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUpdater.Versions
import com.meldalor.core.util.extensions.Tuple4
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class BetUpdaterCreateBetSlipInfoStreamClosure2(
    private val updater: BetUpdater
) : Function<Tuple4<Versions, CouponItemsDataPack, Boolean, Boolean>,
        Observable<BetSlipInfoResponse>> {

    override fun apply(versionsTuple: Tuple4<Versions, CouponItemsDataPack, Boolean, Boolean>): Observable<BetSlipInfoResponse> {
        val (versions, couponItemsDataPack, enableUpdateByPeriodicEvent, enableForcedUpdate) = versionsTuple

        return updater
            .updateBets(
                couponItemsDataPack,
                isCausedByCouponItemsChange = updater.versions.couponItemsDataPackVersion != versions.couponItemsDataPackVersion,
                isCausedByPeriodicUpdate = enableUpdateByPeriodicEvent && (updater.versions.periodicUpdateEventVersion != versions.periodicUpdateEventVersion),
                isCausedBySignInChange = updater.versions.isSignedInVersion != versions.isSignedInVersion,
                isCausedByForcedUpdate = enableForcedUpdate && (updater.versions.forcedUpdateEventVersion != versions.forcedUpdateEventVersion)
            )
            .doFinally(SetVersionsAction(updater, versions))
    }
}
