/*
 * Maps a sign-in flag to a stream of coupon bet widget visibility for a CompoundBetUC. As an
 * RxJava Function, it can be passed to operators such as switchMap.
 */
package com.meldalor.betting.domain.usecase.betplace.compound

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class CompoundBetUCRxIsCouponBetWidgetVisibleClosure(
        val uc: CompoundBetUC
) : Function<Boolean, Observable<Boolean>> {

    override fun apply(isSignedIn: Boolean): Observable<Boolean> {
        return if (isSignedIn) {
            // switchMap drops the previous inner stream whenever the restriction flag changes, so
            // only the latest flag decides visibility.
            uc.restrictionAgent.rxIsBettingRestricted.switchMap { isBettingRestricted: Boolean ->
                if (isBettingRestricted) {
                    Observable.just(false)
                } else {
                    uc.createSwitchingObservable(
                            uc.rxCompoundBetType,
                            uc.couponUC.rxIsCouponBetWidgetVisible,
                            uc.fastBetUC.getRxIsCouponBetWidgetVisible()
                    )
                }
            }
        } else {
            // Signed-out users see the widget whatever the restriction or bet type.
            Observable.just(true)
        }
    }
}
