/*
 * Maps a coupon status string from history data, together with stake and win sums, to a display
 * state. Each state carries a title resource, a color attribute and the matching CouponState.
 * Callers go through fromJsonValue in the companion, which returns null for statuses it does not
 * map. Registered and Sold choose between two title resources by the useBettingTermsV2 feature
 * flag, so they are data classes, while the fixed states are singleton objects.
 */
package com.meldalor.operations.impl.ui.data

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.operations.impl.R

sealed class OperationCouponState(
    val title: IStringVO,
    val mainColor: IColorVO,
    val state: CouponState
) {

    data class Registered(val useBettingTermsV2: Boolean) : OperationCouponState(
        if (useBettingTermsV2) {
            IStringVO.Resource(R.string.history_bet_status_registered_2)
        } else {
            IStringVO.Resource(R.string.history_bet_status_registered)
        },
        IColorVO.Attribute(R.attr.color_grey_900_100),
        CouponState.REGISTERED
    )

    object Unregistered : OperationCouponState(
        IStringVO.Resource(R.string.history_bet_status_returned),
        IColorVO.Attribute(R.attr.color_grey_900_100),
        CouponState.UNREGISTERED
    )

    /**
     * Groups the settled outcomes, so a single `is Calculated` check covers every final result.
     */
    sealed class Calculated(
        title: IStringVO,
        mainColor: IColorVO,
        state: CouponState
    ) : OperationCouponState(title, mainColor, state) {

        object Won : Calculated(
            IStringVO.Resource(R.string.history_bet_status_won),
            IColorVO.Attribute(R.attr.color_accent_positive_100),
            CouponState.WON
        )

        object Lost : Calculated(
            IStringVO.Resource(R.string.history_bet_status_lost),
            IColorVO.Attribute(R.attr.color_accent_negative_100),
            CouponState.LOST
        )

        data class Sold(val useBettingTermsV2: Boolean) : Calculated(
            if (useBettingTermsV2) {
                IStringVO.Resource(R.string.history_bet_status_sold_2)
            } else {
                IStringVO.Resource(R.string.history_bet_status_sold)
            },
            IColorVO.Attribute(R.attr.color_accent_key_100),
            CouponState.SOLD
        )

        object Returned : Calculated(
            IStringVO.Resource(R.string.history_bet_status_returned),
            IColorVO.Attribute(R.attr.color_accent_key_100),
            CouponState.RETURNED
        )

        object Canceled : Calculated(
            IStringVO.Resource(R.string.history_bet_status_cancelled),
            IColorVO.Attribute(R.attr.color_grey_900_100),
            CouponState.CANCELLED
        )
    }

    companion object {

        /**
         * Matching ignores case, so "WIN" and "win" both give Won; "partialsold" and any unlisted
         * value give null.
         */
        fun fromJsonValue(
            jsonValue: String,
            stakeSum: Double,
            winSum: Double?,
            appFeatures: IAppFeatures
        ): OperationCouponState? {
            val jsonValueLower = jsonValue.lowercase()
            // Derives an outcome from the sums for the generic calculated status. A null or 0.0
            // winSum gives Lost, a winSum exactly equal to stakeSum (100.0 and 100.0) gives
            // Returned, and anything else (250.0 against 100.0) gives Won. It is computed on every
            // call but read only by that branch.
            val stateCalculated = when {
                winSum == null || winSum == 0.0 -> Calculated.Lost
                winSum == stakeSum -> Calculated.Returned
                else -> Calculated.Won
            }

            // Explicit win, lose, return and cancel statuses are mapped directly, without looking
            // at the sums.
            return when (jsonValueLower) {
                "win" -> Calculated.Won
                "lose" -> Calculated.Lost
                "return" -> Calculated.Returned
                "cancel" -> Calculated.Canceled
                "рассчитана", "calculated" -> stateCalculated
                "sold", "completelysold" -> Calculated.Sold(appFeatures.useBettingTermsV2)
                "partialsold" -> null
                "register" -> Registered(appFeatures.useBettingTermsV2)
                "unregister" -> Unregistered
                else -> null
            }
        }
    }
}
