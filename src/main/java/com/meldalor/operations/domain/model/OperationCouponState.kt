/*
 * Models the states a coupon can show in the operations list. Each state is a singleton carrying a
 * title resource, a colour attribute and the matching CouponState. Calculated groups the settled
 * outcomes, while Registered and Unregistered sit outside it. fromJsonValue maps a status string
 * onto one of these objects. It reads the stake and win sums only for "calculated" and returns
 * null for any string it does not list.
 */
package com.meldalor.operations.domain.model

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.vo.StringVO
import com.meldalor.history.domain.model.CouponState

/**
 * The constructor fixes the title, colour and CouponState, so each state object always shows the
 * same title and colour.
 */
sealed class OperationCouponState(
    val title: StringVO,
    val mainColor: ColorVO,
    val state: CouponState
) {

    /**
     * Because Calculated is sealed, a when over it can cover its five objects without an else
     * branch.
     */
    sealed class Calculated(title: StringVO, mainColor: ColorVO, state: CouponState) :
        OperationCouponState(title, mainColor, state) {

        object Won : OperationCouponState.Calculated(
            title = StringVO.Resource(R.string.history_bet_status_won),
            mainColor = ColorVO.Attribute(R.attr.color_positive),
            state = CouponState.WON
        )

        object Lost : OperationCouponState.Calculated(
            title = StringVO.Resource(R.string.history_bet_status_lost),
            mainColor = ColorVO.Attribute(R.attr.color_negative),
            state = CouponState.LOST
        )

        object Sold : OperationCouponState.Calculated(
            title = StringVO.Resource(R.string.history_bet_status_sold),
            mainColor = ColorVO.Attribute(R.attr.color_blue),
            state = CouponState.SOLD
        )

        object Returned : OperationCouponState.Calculated(
            title = StringVO.Resource(R.string.history_bet_status_returned),
            mainColor = ColorVO.Attribute(R.attr.color_blue),
            state = CouponState.RETURNED
        )

        object Canceled : OperationCouponState.Calculated(
            title = StringVO.Resource(R.string.history_bet_status_cancelled),
            mainColor = ColorVO.Attribute(R.attr.color_900),
            state = CouponState.CANCELLED
        )
    }

    object Registered : OperationCouponState(
        title = StringVO.Resource(R.string.history_bet_status_registered),
        mainColor = ColorVO.Attribute(R.attr.color_900),
        state = CouponState.REGISTERED
    )

    object Unregistered : OperationCouponState(
        title = StringVO.Resource(R.string.history_bet_status_returned),
        mainColor = ColorVO.Attribute(R.attr.color_900),
        state = CouponState.UNREGISTERED
    )

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Register" or "calculated " gives null.
         */
        fun fromJsonValue(jsonValue: String, stakeSum: Double, winSum: Double?): OperationCouponState? =
            when (jsonValue) {
                "register" -> Registered
                "cancel" -> Calculated.Canceled
                "return" -> Calculated.Returned
                "unRegister" -> Unregistered
                "sold", "completelySold" -> Calculated.Sold
                // a missing or zero win means lost, a win equal to the stake means returned
                "calculated" ->
                    winSum
                        ?.let { winValue ->
                            if (winValue == 0.0) {
                                Calculated.Lost
                            } else if (winValue == stakeSum) {
                                // The sums are compared with exact Double equality. A stake of
                                // 100.0 and a win of 100.0 gives Returned, but a win of 100.01
                                // falls through to Won.
                                Calculated.Returned
                            } else {
                                // Any other non-zero win counts as Won, even one below the stake,
                                // such as 50.0 on a stake of 100.0.
                                Calculated.Won
                            }
                        } ?: Calculated.Lost
                else -> null
            }
    }
}
