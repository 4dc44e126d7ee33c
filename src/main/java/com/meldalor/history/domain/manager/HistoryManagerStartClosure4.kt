/*
 * Turns a sign-in flag into a stream of coupon-history results. When signed in, it fetches at once
 * and then every 10 seconds on the manager's worker scheduler. When signed out, it emits nothing
 * and completes. Each result or error is wrapped in a Resource, so the polling stream itself does
 * not terminate on a failed request.
 */
package com.meldalor.history.domain.manager

import android.text.TextUtils

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.history.response.HistoryCouponsResponse

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

// Polls the coupon history every 10 seconds while the user is signed in
internal class HistoryManagerStartClosure4(private val manager: HistoryManager) :
    Function<Boolean, Observable<Resource<HistoryCouponsResponse>>> {

    override fun apply(isSignedIn: Boolean): Observable<Resource<HistoryCouponsResponse>> {
        return if (isSignedIn) {
            Observable.interval(0, 10, TimeUnit.SECONDS, manager.workerScheduler)
                .switchMapSingle {
                    // A null or empty stored version selects the initial request. switchMapSingle
                    // drops a still-running request when the next tick arrives.
                    if (TextUtils.isEmpty(manager.historyVersion.get())) {
                        manager.historyHandle.uncalculatedAndLatestCoupons()
                    } else {
                        manager.historyHandle.couponsFromVersion(manager.historyVersion.get())
                    }.observeOn(manager.workerScheduler)
                        .map { Resource.Success(it, Resource.Source.ACTIVE) as Resource<HistoryCouponsResponse> }
                        .onErrorReturn { Resource.Failure(it) }
                }
        } else {
            Observable.empty()
        }
    }
}
