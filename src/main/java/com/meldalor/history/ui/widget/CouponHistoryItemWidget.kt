/*
 * Draws one coupon history entry from a CouponHistoryItemVO and reports user actions through
 * uiEventCallback. The init block inflates the layout once, keeps references to its child views,
 * and sets click listeners that read viewObject when the click happens. acceptViewState stores the
 * new view object and then runs the show* methods. Each of those reads viewObject and updates one
 * area of the layout, and most of them write a view's visibility only when it differs from the
 * target. Clicks produce nothing until acceptViewState has been called and a callback is set.
 */
package com.meldalor.history.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.util.extensions.setText
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.history.domain.model.CouponHistorySubscription
import com.meldalor.history.domain.model.CouponKind
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.domain.model.CouponState
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.internal.util.CouponHistoryVOUtil
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.sdk.slip_info.model.BonusBetType
import com.google.android.material.textview.MaterialTextView

class CouponHistoryItemWidget : FrameLayout {


    /**
     * All three constructors pass straight to FrameLayout, and each then runs the init block
     * below, so views and listeners are set up the same way whichever one the inflater uses.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    private val subscriptionContainer: View
    private val subscriptionIconIv: ImageView
    private val subscriptionProgressBar: View

    private val couponStateTv: TextView
    private val couponKindTv: TextView
    private val couponMarkerTv: TextView
    private val couponBetDateTv: TextView
    private val couponBetTimeTv: TextView
    private val betsContainer: LinearLayout
    private val expandBetsContainer: LinearLayout
    private val expandBetsCount: MaterialTextView
    private val quoteValueTv: TextView

    private val bonusBetIndicatorIv: View
    private val amountTv: TextView

    private val sellBetLayout: SubmittableNoInputAreaLayout

    /**
     * This is null until acceptViewState runs, and every show* method and click listener skips its
     * work while it is null; it is internal so code in the same module can read it.
     */
    internal var viewObject: CouponHistoryItemVO? = null

    /**
     * Clicks are dropped while this is null, because each listener invokes it with a safe call.
     */
    var uiEventCallback: ((CouponHistoryIncomingUiEvent) -> Unit)? = null


    init {
        inflate(context, R.layout.v_coupon_history_item_widget, this)
        subscriptionContainer = findViewById(R.id.subscription_container)
        subscriptionIconIv = findViewById(R.id.subscription_icon_iv)
        subscriptionProgressBar = findViewById(R.id.subscription_progress_bar)

        couponStateTv = findViewById(R.id.coupon_state_tv)
        couponKindTv = findViewById(R.id.coupon_kind_tv)
        couponMarkerTv = findViewById(R.id.coupon_marker_tv)
        couponBetDateTv = findViewById(R.id.coupon_bet_date_tv)
        couponBetTimeTv = findViewById(R.id.coupon_bet_time_tv)
        betsContainer = findViewById(R.id.bets_container)
        expandBetsContainer = findViewById(R.id.expand_bets_container)
        // The count label is searched for inside the expand container rather than across the whole
        // widget.
        expandBetsCount = expandBetsContainer.findViewById(R.id.bet_count)
        quoteValueTv = findViewById(R.id.quote_value_tv)
        bonusBetIndicatorIv = findViewById(R.id.bonus_bet_indicator_iv)
        amountTv = findViewById(R.id.amount_tv)
        sellBetLayout = findViewById(R.id.sell_bet_submittable_et_layout)
        // The listener reads viewObject at click time, so it always uses the latest bound coupon
        // and never needs to be reattached after acceptViewState.
        expandBetsContainer.setOnClickListener {
            val currentViewObject = viewObject
            if (currentViewObject != null) {
                uiEventCallback?.invoke(CouponHistoryIncomingUiEvent.ExpandBets(currentViewObject.marker))
            }
        }
        subscriptionContainer.setOnClickListener {
            val currentViewObject = viewObject
            if (currentViewObject != null) {
                // The event carries the requested state, which is the opposite of the current one:
                // Subscribed sends isSubscribed = false, while InProgress, NotSubscribed and
                // SubscriptionUnavailable all send true.
                val isSubscribed = currentViewObject.subscription is CouponHistorySubscription.Subscribed
                uiEventCallback?.invoke(
                    CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle(
                        marker = currentViewObject.marker,
                        isSubscribed = !isSubscribed
                    )
                )
            }
        }
        // A ColorStateList uses the first state set that matches, so an enabled button gets
        // color_700_a80. The empty set matches every state and has to stay last as the fallback
        // (color_500); moving it first would hide the enabled colour.
        sellBetLayout.requireButton().backgroundTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            ),
            intArrayOf(
                ColorVO.Attribute(R.attr.color_700_a80).get(context),
                ColorVO.Attribute(R.attr.color_500).get(context)
            )
        )
    }


    /**
     * The view object must be stored before the show* calls, because each of them reads
     * this.viewObject rather than taking a parameter.
     */
    fun acceptViewState(viewObject: CouponHistoryItemVO) {

        this.viewObject = viewObject
        showState()
        showKind()
        showMarker()
        showTime()
        showBetItems()
        showCoefficientDescription()
        showFreeBet()
        showAmount()
        showCouponSellState()
        showSubscription()
    }

    /**
     * The end margin of the kind label is 48dp whenever the subscription container is visible,
     * which leaves room for it, and 8dp when it is gone. While a change is in progress the bell is
     * set INVISIBLE rather than GONE, so the container keeps its size while the progress bar
     * shows.
     */
    private fun showSubscription() {
        viewObject?.let { currentViewObject ->
            when (currentViewObject.subscription) {
                is CouponHistorySubscription.InProgress -> {
                    // Visibility is written only when it differs from the target, here and
                    // throughout the widget.
                    if (!subscriptionContainer.isVisible) {
                        subscriptionContainer.visibility = View.VISIBLE
                    }
                    if (!subscriptionIconIv.isInvisible) {
                        subscriptionIconIv.visibility = View.INVISIBLE
                    }
                    if (!subscriptionProgressBar.isVisible) {
                        subscriptionProgressBar.visibility = View.VISIBLE
                    }
                    couponKindTv.updateLayoutParams<MarginLayoutParams> {
                        marginEnd = context.dip(48)
                    }
                }
                is CouponHistorySubscription.SubscriptionUnavailable -> {
                    if (!subscriptionContainer.isGone) {
                        subscriptionContainer.visibility = View.GONE
                    }
                    couponKindTv.updateLayoutParams<MarginLayoutParams> {
                        marginEnd = context.dip(8)
                    }
                }
                is CouponHistorySubscription.Subscribed -> {
                    if (!subscriptionContainer.isVisible) {
                        subscriptionContainer.visibility = View.VISIBLE
                    }
                    if (!subscriptionIconIv.isVisible) {
                        subscriptionIconIv.visibility = View.VISIBLE
                    }
                    if (!subscriptionProgressBar.isInvisible) {
                        subscriptionProgressBar.visibility = View.INVISIBLE
                    }
                    // The bell tint depends on the state: blue when subscribed (below), color_500
                    // when not subscribed. The InProgress branch leaves whatever tint was applied
                    // before.
                    val bellIconColor = ColorVO.Attribute(R.attr.color_blue)
                    subscriptionIconIv.setColorFilter(bellIconColor.get(context))
                    couponKindTv.updateLayoutParams<MarginLayoutParams> {
                        marginEnd = context.dip(48)
                    }
                }
                is CouponHistorySubscription.NotSubscribed -> {
                    if (!subscriptionContainer.isVisible) {
                        subscriptionContainer.visibility = View.VISIBLE
                    }
                    if (!subscriptionIconIv.isVisible) {
                        subscriptionIconIv.visibility = View.VISIBLE
                    }
                    if (!subscriptionProgressBar.isInvisible) {
                        subscriptionProgressBar.visibility = View.INVISIBLE
                    }
                    val bellIconColor = ColorVO.Attribute(R.attr.color_500)
                    subscriptionIconIv.setColorFilter(bellIconColor.get(context))
                    couponKindTv.updateLayoutParams<MarginLayoutParams> {
                        marginEnd = context.dip(48)
                    }
                }
            }
        }
    }

    /**
     * The Sellable branch is the only one that sets a listener on the button, built from the
     * coupon, its sale state and this widget. The other branches leave the button's current
     * listener in place.
     */
    private fun showCouponSellState() {
        viewObject?.let { coupon ->
            when (val couponSaleVO = coupon.couponSaleVO) {
                is CouponSaleState.Sellable -> {
                    sellBetLayout.requireButton().setOnClickListener(
                        CouponHistoryItemWidgetShowCouponSellStateInlinedLetLambda1(coupon, couponSaleVO, this)
                    )
                    // The button text is the sell price string with formattedAmount inserted, and
                    // the button is forced enabled.
                    sellBetLayout.showDefaultState(
                        overrideIsEnabled = true,
                        overrideText = context.getString(R.string.bet_sell_price, couponSaleVO.formattedAmount)
                    )
                    // Even when the sale state is Sellable, a coupon already in the SOLD state
                    // hides the whole sell area.
                    if (coupon.state == CouponState.SOLD) {
                        if (!sellBetLayout.isGone) {
                            sellBetLayout.visibility = View.GONE
                        }
                    } else {
                        if (!sellBetLayout.isVisible) {
                            sellBetLayout.visibility = View.VISIBLE
                        }
                    }
                }
                is CouponSaleState.Selling -> {
                    sellBetLayout.showDefaultState(
                        overrideIsEnabled = false,
                        overrideText = context.getString(R.string.history_coupon_selling_1),
                    )
                    // In the Selling state the listener goes on the layout itself rather than on
                    // its button, which this branch has disabled.
                    sellBetLayout.setOnClickListener(CouponHistoryItemWidgetShowCouponSellStateClosure1x3)
                    if (!sellBetLayout.isVisible) {
                        sellBetLayout.visibility = View.VISIBLE
                    }
                }
                is CouponSaleState.SellingTemporaryBlocked -> {
                    // While selling is temporarily blocked, the area stays visible but disabled
                    // and shows the pause message; no listener is changed.
                    sellBetLayout.showDefaultState(
                        overrideIsEnabled = false,
                        overrideText = context.getString(R.string.history_coupon_selling_temporary_stop)
                    )
                    if (!sellBetLayout.isVisible) {
                        sellBetLayout.visibility = View.VISIBLE
                    }
                }
                is CouponSaleState.NotSellable -> {
                    if (!sellBetLayout.isGone) {
                        sellBetLayout.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showState() {
        viewObject?.let {
            // The label text comes from the state's own string resource, and only the colour is
            // chosen here.
            couponStateTv.text = context.getString(it.state.shortDescriptionResId)
            // Returned and sold coupons share the blue colour, and any state not listed falls back
            // to color_900.
            val colorId = when (it.state) {
                CouponState.WON -> R.attr.color_positive
                CouponState.LOST -> R.attr.color_negative
                CouponState.RETURNED -> R.attr.color_blue
                CouponState.SOLD -> R.attr.color_blue
                else -> R.attr.color_900
            }
            val color = ColorVO.Attribute(colorId)
            couponStateTv.setTextColor(color.get(context))
        }
    }

    private fun showKind() {
        viewObject?.let {
            // Without a bonus bet id, the plain type string is used. With one, the bonus variant
            // gets the bonus type's display name as its format argument. Both when expressions
            // cover all three CouponKind values.
            val text = if (it.bonusBetId == null) {
                val textId = when (it.kind) {
                    CouponKind.SINGLE -> R.string.coupon_item_bet_type_single
                    CouponKind.EXPRESS -> R.string.coupon_item_bet_type_combo
                    CouponKind.SYSTEM -> R.string.coupon_item_bet_type_system
                }
                context.getString(textId)
            } else {
                val textId = when (it.kind) {
                    CouponKind.SINGLE -> R.string.coupon_item_bet_type_single_bonus_bet
                    CouponKind.EXPRESS -> R.string.coupon_item_bet_type_combo_bonus_bet
                    CouponKind.SYSTEM -> R.string.coupon_item_bet_type_system_bonus_bet
                }
                context.getString(textId, extractBonusBetDisplayName(it.bonusBetType))
            }
            couponKindTv.text = text
        }
    }

    /**
     * A null bonus type, or any type other than free bet and risk free bet, gets the unsupported
     * bonus bet label.
     */
    private fun extractBonusBetDisplayName(bonusBetType: BonusBetType?): String {
        return when (bonusBetType) {
            BonusBetType.FREEBET -> context.getString(R.string.bet_hint_free_bet)
            BonusBetType.RISK_FREE_BET -> context.getString(R.string.bet_hint_risk_free_bet)
            else -> context.getString(R.string.bet_hint_unsupported_bonus_bet)
        }
    }

    private fun showMarker() {
        viewObject?.let {
            // The marker is inserted into a format string, not shown as is.
            couponMarkerTv.text = context.getString(R.string.freebets_marker_number_format, it.marker)
        }
    }

    /**
     * Splitting "D T" gives date "D" and time "T". A value with no space fills only the date and
     * leaves the time blank. Pieces after the second are ignored, and a null regTime hides both
     * labels.
     */
    private fun showTime() {
        // regTime holds the date and the time separated by a space
        val formattedTime = viewObject?.regTime?.split(" ")
        if (formattedTime == null) {
            if (!couponBetDateTv.isGone) {
                couponBetDateTv.visibility = View.GONE
            }
            if (!couponBetTimeTv.isGone) {
                couponBetTimeTv.visibility = View.GONE
            }
        } else {
            couponBetDateTv.text = formattedTime.getOrElse(0) { "" }
            couponBetTimeTv.text = formattedTime.getOrElse(1) { "" }
            if (!couponBetDateTv.isVisible) {
                couponBetDateTv.visibility = View.VISIBLE
            }
            if (!couponBetTimeTv.isVisible) {
                couponBetTimeTv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Existing bet widgets are reused rather than rebuilt. For example, with 5 children and 3
     * bets, removeViews(0, 2) drops the first two; with 2 children and 4 bets, two new widgets are
     * appended. The children are then rebound in order. The cast assumes every child of
     * betsContainer is a CouponHistoryBetItemWidget, which holds as long as only this method adds
     * to it.
     */
    private fun showBetItems() {
        viewObject?.let {
            if (it.isExpanded) {
                if (!expandBetsContainer.isGone) {
                    expandBetsContainer.visibility = View.GONE
                }
                if (!betsContainer.isVisible) {
                    betsContainer.visibility = View.VISIBLE
                }
                val bets = it.bets
                if (betsContainer.childCount > bets.size) {
                    betsContainer.removeViews(0, betsContainer.childCount - bets.size)
                } else {
                    repeat(bets.size - betsContainer.childCount) {
                        betsContainer.addView(CouponHistoryBetItemWidget(context))
                    }
                }
                bets.forEachIndexed { index, betItem ->
                    val couponBetItemWidget = betsContainer.getChildAt(index) as CouponHistoryBetItemWidget
                    couponBetItemWidget.acceptState(item = betItem)
                    // The listener is replaced on every bind, so a reused widget reports the bet
                    // it currently shows rather than an earlier one.
                    couponBetItemWidget.setOnClickListener(
                        CouponHistoryItemWidgetShowBetItemsInlinedForEachIndexedLambda1(betItem, this)
                    )
                }
            } else {
                // When collapsed, the bet widgets stay attached but hidden, so expanding again can
                // reuse them.
                if (!betsContainer.isGone) {
                    betsContainer.visibility = View.GONE
                }
                if (!expandBetsContainer.isVisible) {
                    expandBetsContainer.visibility = View.VISIBLE
                }
                // The collapsed row shows the bet count through a string resource; for example, 4
                // bets passes "4" as its argument.
                expandBetsCount.setText(
                    StringVO.Resource(R.string.bets_count_param, arrayOf(it.bets.size.toString()))
                )
            }
        }
    }

    private fun showCoefficientDescription() {
        viewObject?.let {
            // System coupons show the system value over the number of bets, so system 2 with 3
            // bets reads "2/3". Other kinds show the coefficient text as given.
            quoteValueTv.text = if (it.kind == CouponKind.SYSTEM) {
                "${it.system}/${it.bets.size}"
            } else {
                it.coefficient
            }
        }
    }

    private fun showFreeBet() {
        viewObject?.let {
            // The indicator depends only on whether a bonus bet id is present, not on the bonus
            // type.
            if (it.bonusBetId != null) {
                if (!bonusBetIndicatorIv.isVisible) {
                    bonusBetIndicatorIv.visibility = View.VISIBLE
                }
            } else {
                if (!bonusBetIndicatorIv.isGone) {
                    bonusBetIndicatorIv.visibility = View.GONE
                }
            }
        }


    }

    private fun showAmount() {
        viewObject?.let {
            // The stake, outcome and potential win are combined by CouponHistoryVOUtil together
            // with the coupon state. The potential win text is resolved against the context first
            // and may be null, and the SPANNABLE buffer type lets the returned text keep its
            // spans.
            amountTv.setText(
                CouponHistoryVOUtil.formatStakeWithPotentialWinAmount(
                    context,
                    stakeFormatted = it.sum,
                    outcomeFormatted = it.outcomeFormatted,
                    potentialWinAmountFormatted = it.potentialWinFormatted?.get(context),
                    couponState = it.state
                ), TextView.BufferType.SPANNABLE
            )
        }
    }

}
