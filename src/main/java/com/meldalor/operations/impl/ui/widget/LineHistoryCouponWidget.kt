/*
 * Shows one line-history coupon. acceptState fills the header texts and stake widgets, rebuilds
 * one bet row per bet and wires the subscription icon. It then calls updateSubscriptionState,
 * which sets the icon, progress bar and action container for the coupon's subscription. Clicks go
 * out through two nullable listener properties and are ignored while those are unset.
 */
package com.meldalor.operations.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.history.api.domain.model.CouponBetResult
import com.meldalor.history.api.domain.model.CouponHistorySubscription
import com.meldalor.history.impl.ui.widget.CouponHistoryBetItemWidget
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.LineHistoryCoupon
import com.meldalor.operations.impl.ui.data.OperationCouponState

class LineHistoryCouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the root event id of a bet row whose result is NONE; a row without a root event id
     * never calls it.
     */
    var onEventClickListener: ((eventId: Int) -> Unit)? = null
    /**
     * Receives the coupon marker and the requested state: true asks to subscribe, false to
     * unsubscribe.
     */
    var onSubscribeToggleClickListener: ((marker: String, subscribe: Boolean) -> Unit)? = null

    /**
     * Property initializers and init blocks run in declaration order, so the layout must be
     * inflated here, before the findViewById fields below, or those lookups would find no child
     * views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_line_history_coupon_widget, this, true)
    }

    private val actionContainer: ViewGroup = findViewById(R.id.action_container)
    private val subscriptionIconIv: ImageView = findViewById(R.id.subscription_icon_iv)
    private val subscriptionProgressBar: View = findViewById(R.id.subscription_progress_bar)
    private val titleTv: TextView = findViewById(R.id.title)
    private val typeTv: TextView = findViewById(R.id.type)
    private val markerTv: TextView = findViewById(R.id.marker)
    private val dateTv: TextView = findViewById(R.id.date)
    private val timeTv: TextView = findViewById(R.id.time)
    private val monetaryAmountChange: CouponAmountChangeWidget = findViewById(R.id.monetary_amount_change)
    private val bonusAmountChange: CouponAmountChangeWidget = findViewById(R.id.bonus_amount_change)
    private val coefOrSystemValueTv: TextView = findViewById(R.id.coef_or_system_value)
    private val betContainer: LinearLayout = findViewById(R.id.bet_container)

    fun acceptState(coupon: LineHistoryCoupon, clock: IClock) {
        // A coupon with no couponState is shown as Registered, built from its useBettingTermsV2
        // flag.
        val couponState = coupon.couponState
            ?: OperationCouponState.Registered(coupon.useBettingTermsV2)

        // Clears rows from an earlier call; without this, binding again would append a second copy
        // of every bet.
        betContainer.removeAllViews()

        titleTv.text = couponState.title.get(context)
        titleTv.setTextColor(couponState.mainColor.get(context))
        typeTv.text = coupon.type.get(context)
        markerTv.text = coupon.markerVO.get(context)
        dateTv.text = coupon.date.get(context)
        timeTv.text = coupon.time.get(context)
        monetaryAmountChange.acceptState(coupon.monetaryStakeState)
        // Visibility is written only when it differs, so binding again with the same state leaves
        // the view alone; a null bonus stake hides the bonus widget with GONE so it takes no
        // space.
        if (coupon.bonusStakeState == null) {
            if (!bonusAmountChange.isGone()) bonusAmountChange.visibility = View.GONE
        } else {
            bonusAmountChange.acceptState(coupon.bonusStakeState)
            if (!bonusAmountChange.isVisible()) bonusAmountChange.visibility = View.VISIBLE
        }
        coefOrSystemValueTv.text = coupon.coefOrSystemValue.get(context)

        coupon.betList.forEach { couponBetItem ->
            val widget = CouponHistoryBetItemWidget(context)
            betContainer.addView(widget)
            widget.acceptState(couponBetItem, clock)
            // Only bets whose result is NONE are clickable; for any other result the listener is
            // cleared.
            if (couponBetItem.result == CouponBetResult.NONE) {
                widget.setOnClickListener {
                    couponBetItem.rootEventID?.let { rootEventId ->
                        onEventClickListener?.invoke(rootEventId)
                    }
                }
            } else {
                widget.setOnClickListener(null)
            }
        }

        subscriptionIconIv.setOnClickListener {
            // The flag is the opposite of being Subscribed: NotSubscribed, InProgress and
            // SubscriptionUnavailable all send true, and Subscribed sends false. The coupon is
            // captured at bind time, so a click reports the state from the last acceptState call.
            onSubscribeToggleClickListener?.invoke(coupon.marker, coupon.subscription !is CouponHistorySubscription.Subscribed)
        }

        updateSubscriptionState(coupon)
    }

    /**
     * The two subscribed states differ only in icon tint, which is resolved from a theme
     * attribute.
     */
    private fun updateSubscriptionState(coupon: LineHistoryCoupon) {
        when (val subscription = coupon.subscription) {
            is CouponHistorySubscription.NotSubscribed -> {
                if (!actionContainer.isVisible()) actionContainer.visibility = View.VISIBLE
                if (!subscriptionProgressBar.isInvisible()) subscriptionProgressBar.visibility = View.INVISIBLE
                val colorVO = IColorVO.Attribute(R.attr.color_grey_500_100)
                subscriptionIconIv.setColorFilter(colorVO.get(subscriptionIconIv.context))
                if (!subscriptionIconIv.isVisible()) subscriptionIconIv.visibility = View.VISIBLE
            }
            is CouponHistorySubscription.Subscribed -> {
                if (!actionContainer.isVisible()) actionContainer.visibility = View.VISIBLE
                if (!subscriptionProgressBar.isInvisible()) subscriptionProgressBar.visibility = View.INVISIBLE
                val colorVO = IColorVO.Attribute(R.attr.color_accent_key_100)
                subscriptionIconIv.setColorFilter(colorVO.get(subscriptionIconIv.context))
                if (!subscriptionIconIv.isVisible()) subscriptionIconIv.visibility = View.VISIBLE
            }
            is CouponHistorySubscription.InProgress -> {
                if (!actionContainer.isVisible()) actionContainer.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon occupying its layout space while the
                // progress bar shows.
                if (!subscriptionIconIv.isInvisible()) subscriptionIconIv.visibility = View.INVISIBLE
                if (!subscriptionProgressBar.isVisible()) subscriptionProgressBar.visibility = View.VISIBLE
            }
            is CouponHistorySubscription.SubscriptionUnavailable -> {
                // Hides the whole container; the icon and progress bar keep whatever visibility
                // they had.
                if (!actionContainer.isGone()) actionContainer.visibility = View.GONE
            }
        }
    }
}
