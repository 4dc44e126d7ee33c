package com.meldalor.betting.domain.usecase.betplace.fastbet

import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.usecase.betplace.core.IBetUC
import com.meldalor.betting.ui.vo.betplace.CouponBetWidgetStateVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.util.RxEnvironment
import io.reactivex.Observable

/**
 * Fast bet use case: extends the general bet use case with coupon widget streams, both as Rx
 * observables and as LiveData for presentation.
 */
interface IFastBetUC : IBetUC {
    interface Interaction : IBetUC.Interaction {
        /**
         * Clears the current fast bet selection.
         */
        fun clearFastBet()

        /**
         * Sets whether the coupon is hidden after a bet succeeds.
         */
        fun shouldHideCouponOnSuccessfulBet(shouldHideCouponOnSuccessfulBet: Boolean)
    }

    interface Presentation : IBetUC.Presentation {
        /** Provides coupon items prepared for display. */
        val coupon: LiveData<List<CouponWidgetItemVO>>
        /** Defines whether coupon is visible to user. */
        val isCouponVisible: LiveData<Boolean>
        /** Defines whether coupon bet widget is visible to user. */
        val isCouponBetWidgetVisible: LiveData<Boolean>
        /** Provides state of coupon bet widget. */
        val couponBetWidgetState: LiveData<CouponBetWidgetStateVO>
    }

    /** Provides coupon items prepared for display. */
    fun getRxCouponWidgetVOs(): Observable<List<CouponWidgetItemVO>>

    /** Defines whether coupon is visible to user. */
    fun getRxIsCouponVisible(): Observable<Boolean>

    /** Defines whether coupon bet widget is visible to user. */
    fun getRxIsCouponBetWidgetVisible(): Observable<Boolean>

    /**
     * Narrows the return type so callers get the fast-bet Interaction without casting.
     */
    override fun createInteraction(rxEnvironment: RxEnvironment): Interaction
    /**
     * Narrows the return type so callers get the fast-bet Presentation without casting.
     */
    override fun createPresentation(): Presentation
}
