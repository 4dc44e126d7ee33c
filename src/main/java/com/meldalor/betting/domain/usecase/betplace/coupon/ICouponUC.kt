/*
 * Declares the coupon use case, which offers RxJava streams of coupon widget items and visibility
 * flags. It also has a presentation side that gives the UI its state as LiveData and an
 * interaction side for settings. Each side comes from a factory method that narrows the return
 * type declared in IBetUC.
 */
package com.meldalor.betting.domain.usecase.betplace.coupon

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betplace.core.IBetUC
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.coupon.ui.vo.SystemInfoVO
import com.meldalor.coupon.ui.vo.diff.QuoteVO
import com.meldalor.data.util.RxEnvironment
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface ICouponUC : IBetUC {
    val rxCouponWidgetVOs: Observable<List<CouponWidgetItemVO>>
    val rxIsCouponVisible: Observable<Boolean>
    val rxIsCouponBetWidgetVisible: Observable<Boolean>

    override fun createPresentation(): Presentation
    override fun createInteraction(rxEnvironment: RxEnvironment): Interaction

    interface Presentation : IBetUC.Presentation {
        val isCouponVisible: LiveData<Boolean>
        val isCouponBetWidgetVisible: LiveData<Boolean>
        val coupon: LiveData<List<CouponWidgetItemVO>>
        val couponBetWidgetState: LiveData<CouponBetWidgetStateVO>
        val systemInfo: LiveData<SystemInfoVO>
        val expressCoefficientChange: LiveData<Optional<QuoteVO>>
    }

    interface Interaction : IBetUC.Interaction {
        /**
         * Sets whether the coupon should be hidden after a successful bet.
         */
        fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean)
    }
}
