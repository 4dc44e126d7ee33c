/*
 * Shows one coupon from the line history as a vertical card: the layout is inflated once and its
 * child views are looked up and kept in fields during init. acceptState then fills those views
 * from a LineHistoryCoupon, turning each text value into a string with the widget's context at
 * bind time. Bet rows are rebuilt on every call, so the same widget can be bound again to another
 * coupon.
 */
package com.meldalor.operations.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.history.ui.internal.util.CouponHistoryVOUtil
import com.meldalor.history.ui.widget.CouponHistoryBetItemWidget
import com.meldalor.operations.domain.model.LineHistoryCoupon
import com.meldalor.operations.domain.model.OperationCouponState

class LineHistoryCouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleTv: TextView
    private val typeTv: TextView
    private val markerTv: TextView
    private val dateTv: TextView
    private val timeTv: TextView
    private val bonusBetIndicatorIv: View
    private val amountTv: TextView

    private val coefOrSystemValueTv: TextView

    private val betContainer: LinearLayout

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.v_line_history_coupon_widget, this, true)

        titleTv = findViewById(R.id.title)
        typeTv = findViewById(R.id.type)
        markerTv = findViewById(R.id.marker)
        dateTv = findViewById(R.id.date)
        timeTv = findViewById(R.id.time)
        bonusBetIndicatorIv = findViewById(R.id.bonus_bet_indicator_iv)
        amountTv = findViewById(R.id.amount_tv)
        coefOrSystemValueTv = findViewById(R.id.coef_or_system_value)

        betContainer = findViewById(R.id.bet_container)
    }

    fun acceptState(coupon: LineHistoryCoupon) {
        // A coupon with no state is shown with the title and color of Registered, but the amount
        // formatting below gets the raw couponState, so it receives null in that case.
        val state = coupon.couponState ?: OperationCouponState.Registered

        // Removes the bet rows from any earlier bind; without this, binding the widget again would
        // add the new bets after the old ones.
        betContainer.removeAllViews()

        titleTv.text = state.title.get(context)
        titleTv.setTextColor(state.mainColor.get(context))

        typeTv.text = coupon.type.get(context)

        markerTv.text = coupon.marker.get(context)

        dateTv.text = coupon.date.get(context)
        timeTv.text = coupon.time.get(context)

        // Visibility is written only when it would change: VISIBLE for bonus bets, otherwise GONE,
        // so the indicator also takes no layout space.
        bonusBetIndicatorIv.apply {
            if (coupon.isBonusBet) {
                if (!isVisible) visibility = View.VISIBLE
            } else {
                if (!isGone) visibility = View.GONE
            }
        }

        // Set with BufferType.SPANNABLE so the view keeps the formatted stake and win text as a
        // Spannable, holding whatever styling the formatter applied.
        amountTv.setText(
            CouponHistoryVOUtil.formatStakeWithPotentialWinAmount(
                context = context,
                stakeFormatted = coupon.sum.get(context),
                outcomeFormatted = coupon.outcomeFormatted?.get(context),
                potentialWinAmountFormatted = coupon.potentialWinFormatted?.get(context),
                couponState = coupon.couponState?.state
            ),
            TextView.BufferType.SPANNABLE
        )

        coefOrSystemValueTv.text = coupon.coefOrSystemValue.get(context)

        // Builds one CouponHistoryBetItemWidget per bet, in list order; an empty betList leaves
        // the container empty after the clear above.
        coupon.betList.forEach { betItem ->
            val betItemWidget = CouponHistoryBetItemWidget(context)
            betContainer.addView(betItemWidget)
            betItemWidget.acceptState(betItem)
        }
    }
}
