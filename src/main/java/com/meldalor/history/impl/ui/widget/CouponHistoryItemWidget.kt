/*
 * Renders one coupon from the bet history: acceptViewState stores the CouponHistoryItemVO and then
 * runs a fixed series of show steps, and each step reads that stored object and updates its own
 * group of child views. Taps on the expand row, the subscription icon, the create-ticket icon, the
 * sell button and unsettled bet rows only emit CouponHistoryIncomingUiEvent values through
 * uiEventCallback. The widget never changes its own state on a tap, so a toggle only appears once
 * a new view object is bound. Bet rows are reused across binds, and releaseResources forwards to
 * them.
 */
package com.meldalor.history.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.history.api.domain.model.CouponBetResult
import com.meldalor.history.api.domain.model.CouponHistoryBetItem
import com.meldalor.history.api.domain.model.CouponHistorySubscription
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.impl.R
import com.meldalor.history.impl.ext.getDescriptionResId
import com.google.android.material.textview.MaterialTextView

/**
 * Coupon history item widget: shows the coupon header and one
 * [CouponHistoryBetItemWidget] per bet in the attached [LinearLayout]s
 */
class CouponHistoryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so the layout must be
     * inflated here before the findViewById calls below. Moved after them, the lookups would
     * return null and the non-null typed fields would throw.
     */
    init {
        View.inflate(context, R.layout.v_coupon_history_item_widget, this)
    }

    private val actionContainer: ViewGroup = findViewById(R.id.action_container)
    private val subscriptionIconIv: ImageView = findViewById(R.id.subscription_icon_iv)
    private val createTicketIconIv: ImageView = findViewById(R.id.create_ticket_icon_iv)
    private val subscriptionProgressBar: View = findViewById(R.id.subscription_progress_bar)
    private val couponStateTv: TextView = findViewById(R.id.coupon_state_tv)
    private val couponKindTv: TextView = findViewById(R.id.coupon_kind_tv)
    private val couponMarkerTv: TextView = findViewById(R.id.coupon_marker_tv)
    private val couponBetDateTv: TextView = findViewById(R.id.coupon_bet_date_tv)
    private val couponBetTimeTv: TextView = findViewById(R.id.coupon_bet_time_tv)
    private val fixedBetsContainer: LinearLayout = findViewById(R.id.fixed_bets_container)
    private val expandableBetsContainer: LinearLayout = findViewById(R.id.expandable_bets_container)
    private val expandBetsContainer: LinearLayout = findViewById(R.id.expand_bets_container)
    /**
     * The bet_count and expand_bets_button ids are resolved inside the expand row only, not across
     * the whole widget.
     */
    private val expandBetsCount = expandBetsContainer.findViewById<MaterialTextView>(R.id.bet_count)
    private val expandBetsButton = expandBetsContainer.findViewById<ImageView>(R.id.expand_bets_button)
    private val quoteValueTv: TextView = findViewById(R.id.quote_value_tv)
    private val monetaryAmountChange: CouponAmountChangeWidget = findViewById(R.id.monetary_amount_change)
    private val bonusAmountChange: CouponAmountChangeWidget = findViewById(R.id.bonus_amount_change)
    private val sellBetLayout: SubmittableNoInputAreaLayout = findViewById(R.id.sell_bet_submittable_et_layout)
    /**
     * Holds the last object passed to acceptViewState. Until the first bind it is null, so every
     * show step returns early and every click listener does nothing.
     */
    private var viewObject: CouponHistoryItemVO? = null

    /**
     * Single receiver for all user events from this widget and its bet rows; when it is null, taps
     * are dropped.
     */
    var uiEventCallback: ((CouponHistoryIncomingUiEvent) -> Unit)? = null

    init {
        expandBetsContainer.setOnClickListener {
            // Only the marker is sent; whether the list is expanded is read later from isExpanded
            // in the next view object.
            viewObject?.let { uiEventCallback?.invoke(CouponHistoryIncomingUiEvent.ToggleBets(it.marker)) }
        }
        // The flag asks for the opposite of the current state: true for every subscription state
        // except Subscribed, false for Subscribed.
        subscriptionIconIv.setOnClickListener {
            viewObject?.let {
                uiEventCallback?.invoke(
                    CouponHistoryIncomingUiEvent.OnCouponSubscribeToggle(
                        it.marker,
                        it.subscription !is CouponHistorySubscription.Subscribed
                    )
                )
            }
        }
        createTicketIconIv.setOnClickListener {
            viewObject?.let {
                uiEventCallback?.invoke(CouponHistoryIncomingUiEvent.CreateTicket(it.marker))
            }
        }
        // ColorStateList picks the first matching state set, so enabled buttons get grey_700_80
        // and the empty set catches all others, that is disabled ones, with grey_500_100. Swapping
        // the two rows would make the empty set match every button.
        sellBetLayout.requireButton().setBackgroundTintList(
            ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_enabled),
                    intArrayOf()
                ),
                intArrayOf(
                    IColorVO.Attribute(R.attr.color_grey_700_80).get(context),
                    IColorVO.Attribute(R.attr.color_grey_500_100).get(context)
                )
            )
        )
    }

    /**
     * Rebinds every section from the given object; the clock is only forwarded to the bet rows.
     * showSubscription runs last and is the only step that sets actionContainer visibility.
     */
    fun acceptViewState(viewObject: CouponHistoryItemVO, clock: IClock) {
        this.viewObject = viewObject

        showState()
        showKind()
        showMarker()
        showTime()
        showBetItems(clock)
        showCoefficientDescription()
        showAmount()
        showBonusAmount()
        showCouponSellState()
        showSubscription()
    }

    /**
     * WithinTicket hides the whole action row. Normal first sets defaults, then lets the
     * subscription state override them. INVISIBLE keeps the icons' space in the layout, GONE
     * removes it.
     */
    private fun showSubscription() {
        val viewObject = viewObject ?: return
        when (viewObject.displayMode) {
            CouponHistoryItemVO.DisplayMode.WithinTicket -> actionContainer.visibility = View.GONE
            CouponHistoryItemVO.DisplayMode.Normal -> {
                actionContainer.visibility = View.VISIBLE
                subscriptionIconIv.visibility = View.INVISIBLE
                if (viewObject.isSmartRequestAvailable) {
                    createTicketIconIv.visibility = View.VISIBLE
                } else {
                    createTicketIconIv.visibility = View.INVISIBLE
                }
                subscriptionProgressBar.visibility = View.INVISIBLE
                // Results by state: InProgress shows only the progress bar; Subscribed and
                // NotSubscribed show only the subscription icon, tinted accent or grey.
                // SubscriptionUnavailable shows the create-ticket icon when
                // isSmartRequestAvailable is true; when it is false, it hides the whole action
                // row.
                when (viewObject.subscription) {
                    is CouponHistorySubscription.InProgress -> {
                        subscriptionIconIv.visibility = View.INVISIBLE
                        createTicketIconIv.visibility = View.INVISIBLE
                        subscriptionProgressBar.visibility = View.VISIBLE
                    }
                    is CouponHistorySubscription.SubscriptionUnavailable -> {
                        subscriptionIconIv.visibility = View.INVISIBLE
                        if (viewObject.isSmartRequestAvailable) {
                            createTicketIconIv.visibility = View.VISIBLE
                        } else {
                            createTicketIconIv.visibility = View.INVISIBLE
                        }
                        if (viewObject.isSmartRequestAvailable) {
                            actionContainer.visibility = View.VISIBLE
                        } else {
                            actionContainer.visibility = View.GONE
                        }
                        subscriptionProgressBar.visibility = View.INVISIBLE
                    }
                    is CouponHistorySubscription.Subscribed -> {
                        subscriptionIconIv.visibility = View.VISIBLE
                        createTicketIconIv.visibility = View.INVISIBLE
                        subscriptionProgressBar.visibility = View.INVISIBLE
                        subscriptionIconIv.setColorFilter(IColorVO.Attribute(R.attr.color_accent_key_100).get(context))
                    }
                    is CouponHistorySubscription.NotSubscribed -> {
                        subscriptionIconIv.visibility = View.VISIBLE
                        createTicketIconIv.visibility = View.INVISIBLE
                        subscriptionProgressBar.visibility = View.INVISIBLE
                        subscriptionIconIv.setColorFilter(context.getColorAttr(R.attr.color_grey_500_100))
                    }
                }
            }
        }
    }

    /**
     * Maps the sale state to the sell layout. A null sale state leaves the layout exactly as the
     * previous bind set it.
     */
    private fun showCouponSellState() {
        val vo = viewObject ?: return

        when (val couponSaleVO = vo.couponSaleVO) {
            is CouponSaleState.Sellable -> {
                // The listener is replaced on every Sellable bind, so it always sends the marker,
                // amount and kind of the current coupon.
                sellBetLayout.requireButton().setOnClickListener {
                    uiEventCallback?.invoke(
                        CouponHistoryIncomingUiEvent.OnCouponSellClicked(
                            vo.marker,
                            couponSaleVO.amount,
                            vo.kind
                        )
                    )
                }
                // The text wording depends on useBettingTermsV2; the formatted sale amount is
                // inserted into the chosen string.
                sellBetLayout.showDefaultState(
                    true,
                    if (vo.useBettingTermsV2)
                        context.getString(R.string.bet_sell_price_2, couponSaleVO.formattedAmount)
                    else
                        context.getString(R.string.bet_sell_price, couponSaleVO.formattedAmount)
                )
                // A coupon already in SOLD state can still carry Sellable data, but its sell
                // button is hidden.
                if (vo.state != CouponState.SOLD) {
                    sellBetLayout.visibility = View.VISIBLE
                } else {
                    sellBetLayout.visibility = View.GONE
                }
            }
            is CouponSaleState.Selling -> {
                // While a sale is in progress the button is shown disabled with a progress text
                // instead of the price.
                sellBetLayout.showDefaultState(
                    overrideIsEnabled = false,
                    overrideText = context.getString(if (vo.useBettingTermsV2) R.string.history_coupon_selling_2 else R.string.history_coupon_selling_1)
                )
                sellBetLayout.setOnClickListener { }
                sellBetLayout.visibility = View.VISIBLE
            }
            is CouponSaleState.SellingTemporaryBlocked -> {
                // A temporary block also shows the button disabled, with a stop text chosen by the
                // terms flag.
                sellBetLayout.showDefaultState(
                    overrideIsEnabled = false,
                    overrideText = context.getString(if (vo.useBettingTermsV2) R.string.history_coupon_selling_temporary_stop_2 else R.string.history_coupon_selling_temporary_stop)
                )
                sellBetLayout.visibility = View.VISIBLE
            }
            is CouponSaleState.NotSellable -> {
                sellBetLayout.visibility = View.GONE
            }
            null -> Unit
        }
    }

    /**
     * The label comes from getDescriptionResId, chosen by the terms flag, and its colour from the
     * same state-to-colour mapping used for amounts.
     */
    private fun showState() {
        val viewObject = viewObject ?: return

        couponStateTv.text = context.getString(
            viewObject.state.getDescriptionResId(viewObject.useBettingTermsV2)
        )
        couponStateTv.setTextColor(getColorByCouponState(viewObject.state).get(context))
    }

    private fun showKind() {
        val viewObject = viewObject ?: return

        // A null rewardID means a plain bet, labelled by kind alone. Otherwise the bonus-bet label
        // for that kind gets the bonus name inserted. Both whens are expressions over CouponKind
        // with no else branch, so a new kind must be added here before it compiles.
        couponKindTv.text = if (viewObject.rewardID == null) {
            context.getString(
                when (viewObject.kind) {
                    CouponKind.SYSTEM -> R.string.coupon_item_bet_type_system
                    CouponKind.EXPRESS -> R.string.coupon_item_bet_type_combo
                    CouponKind.SINGLE -> R.string.coupon_item_bet_type_single
                }
            )
        } else {
            context.getString(
                when (viewObject.kind) {
                    CouponKind.SYSTEM -> R.string.coupon_item_bet_type_system_bonus_bet
                    CouponKind.EXPRESS -> R.string.coupon_item_bet_type_combo_bonus_bet
                    CouponKind.SINGLE -> R.string.coupon_item_bet_type_single_bonus_bet
                },
                extractBonusBetDisplayName(viewObject.freeBetKind, viewObject.useBettingTermsV2)
            )
        }
    }

    /**
     * A null freeBetKind, and any kind other than FREE_BET or RISKFREE_BET, falls to the
     * unsupported-bonus text. FREE_BET has a single wording regardless of the terms flag.
     */
    private fun extractBonusBetDisplayName(freeBetKind: FreeBetKind?, useBettingTermsV2: Boolean): String {
        return when (freeBetKind) {
            FreeBetKind.FREE_BET -> context.getString(R.string.bet_hint_free_bet)
            FreeBetKind.RISKFREE_BET -> if (useBettingTermsV2) context.getString(R.string.bet_hint_risk_free_bet_2) else context.getString(R.string.bet_hint_risk_free_bet)
            else -> if (useBettingTermsV2) context.getString(R.string.bet_hint_unsupported_bonus_bet_2) else context.getString(R.string.bet_hint_unsupported_bonus_bet)
        }
    }

    private fun showMarker() {
        val viewObject = viewObject ?: return

        couponMarkerTv.text = context.getString(R.string.freebets_marker_number_format, viewObject.marker)
    }

    /**
     * A null regTime hides both date and time views.
     */
    private fun showTime() {
        val regTime = viewObject?.regTime

        if (regTime == null) {
            couponBetDateTv.visibility = View.GONE
            couponBetTimeTv.visibility = View.GONE
        } else {
            // Splits on single spaces: "A B" gives date A and time B. A string without a space
            // gives an empty time, and any parts after the second are dropped.
            val parts = regTime.split(" ")
            val datePart = parts.getOrElse(0) { "" }
            val timePart = parts.getOrElse(1) { "" }
            couponBetDateTv.text = datePart
            couponBetTimeTv.text = timePart
            couponBetDateTv.visibility = View.VISIBLE
            couponBetTimeTv.visibility = View.VISIBLE
        }
    }

    private fun showBetItems(clock: IClock) {
        val viewObject = viewObject ?: return

        // Fixed bets are always shown. The expand row appears only when at least one expandable
        // bet exists.
        fixedBetsContainer.visibility = View.VISIBLE
        showBetItems(fixedBetsContainer, clock, viewObject.fixedBets)
        val expandableBets = viewObject.expandableBets
        if (expandableBets.isNotEmpty()) {
            expandBetsContainer.visibility = View.VISIBLE
        } else {
            expandBetsContainer.visibility = View.GONE
        }

        // Expandable rows are rebound only while expanded. When collapsed, the hidden container
        // keeps whatever rows it had from an earlier bind.
        if (viewObject.isExpanded) {
            expandableBetsContainer.visibility = View.VISIBLE
            showBetItems(expandableBetsContainer, clock, expandableBets)
            // Expanded shows the collapse text with the arrow turned 180 degrees on a dark
            // background. Collapsed shows the number of hidden bets, for example "3" for three
            // expandable bets, with the arrow at 0 degrees.
            expandBetsCount.setText(IStringVO.Resource(R.string.bets_collapse))
            expandBetsButton.rotation = 180f
            expandBetsButton.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_900_a80)
            expandBetsButton.imageTintList = ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_bg_content_100).get(context))
        } else {
            expandableBetsContainer.visibility = View.GONE
            expandBetsCount.setText(IStringVO.Callback { viewObject.expandableBets.size.toString() })
            expandBetsButton.rotation = 0f
            expandBetsButton.setBackgroundResource(R.drawable.bg_frame_rounded_4_f_700_a05_s_bg_500_a20)
            expandBetsButton.imageTintList = ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_grey_900_100).get(context))
        }
    }

    private fun showCoefficientDescription() {
        val viewObject = viewObject ?: return

        // A system coupon shows its system size over the count of all bets, for example 3 and 5
        // bets give "3/5"; other kinds show the coefficient string as given.
        if (viewObject.kind == CouponKind.SYSTEM) {
            quoteValueTv.text = "${viewObject.system}/${viewObject.bets.size}"
        } else {
            quoteValueTv.text = viewObject.coefficient
        }
    }

    /**
     * Only the money-account amount passes freeBetKind; showBonusAmount leaves it at the null
     * default, so both bonus-bet flags come out false there.
     */
    private fun showAmount() {
        viewObject?.apply {
            showChange(
                changeWidget = monetaryAmountChange,
                state = state,
                stakeFormatted = sumFormatted,
                potentialWinFormatted = potentialWinFormatted,
                couponOutcome = outcome,
                couponOutcomeFormatted = outcomeFormatted,
                freeBetKind = freeBetKind,
                isBonusAccount = false
            )
        }
    }

    private fun showBonusAmount() {
        viewObject?.apply {
            showChange(
                changeWidget = bonusAmountChange,
                state = state,
                stakeFormatted = bonusSumFormatted,
                potentialWinFormatted = potentialBonusWinFormatted,
                couponOutcome = bonusOutcome,
                couponOutcomeFormatted = bonusOutcomeFormatted,
                isBonusAccount = true
            )
        }
    }

    /**
     * A null stake hides the widget. When both outcome values are present, the widget shows a
     * final stake-to-result change; otherwise it shows stake to potential win, uncoloured and not
     * final.
     */
    private fun showChange(
        changeWidget: CouponAmountChangeWidget,
        state: CouponState?,
        stakeFormatted: IStringVO?,
        potentialWinFormatted: IStringVO?,
        couponOutcome: Double?,
        couponOutcomeFormatted: IStringVO?,
        freeBetKind: FreeBetKind? = null,
        isBonusAccount: Boolean
    ) {
        if (stakeFormatted == null) {
            changeWidget.visibility = View.GONE
        } else {
            changeWidget.visibility = View.VISIBLE
            if (couponOutcome != null && couponOutcomeFormatted != null) {
                var resultFormatted: IStringVO? = null
                // For WON, RETURNED or SOLD, the outcome text is always shown but is coloured only
                // when the outcome is above zero. WON with 150.0 gets the positive colour; WON
                // with 0.0 gets no colour. For LOST, only the colour is set and resultFormatted
                // stays null, so no result sum is passed. Any other state, null included, shows
                // the outcome text uncoloured.
                val formattedMoneyOutputColor = when (state) {
                    CouponState.WON,
                    CouponState.RETURNED,
                    CouponState.SOLD -> {
                        val getColorByCouponState = getColorByCouponState(state)
                        if (couponOutcome > 0.0) {
                            resultFormatted = couponOutcomeFormatted
                            getColorByCouponState
                        } else {
                            resultFormatted = couponOutcomeFormatted
                            null
                        }
                    }
                    CouponState.LOST -> getColorByCouponState(state)
                    else -> {
                        resultFormatted = couponOutcomeFormatted
                        null
                    }
                }

                changeWidget.acceptState(
                    CouponAmountChangeState(
                        sumFromFormatted = stakeFormatted,
                        sumToFormatted = resultFormatted,
                        resultColor = formattedMoneyOutputColor,
                        isFinalResult = true,
                        isBonusFreeBet = freeBetKind == FreeBetKind.FREE_BET,
                        isBonusRiskFreeBet = freeBetKind == FreeBetKind.RISKFREE_BET,
                        isBonusAccount = isBonusAccount
                    )
                )
            } else {
                changeWidget.acceptState(
                    CouponAmountChangeState(
                        sumFromFormatted = stakeFormatted,
                        sumToFormatted = potentialWinFormatted,
                        resultColor = null,
                        isFinalResult = false,
                        isBonusFreeBet = freeBetKind == FreeBetKind.FREE_BET,
                        isBonusRiskFreeBet = freeBetKind == FreeBetKind.RISKFREE_BET,
                        isBonusAccount = isBonusAccount
                    )
                )
            }
        }
    }

    /**
     * Maps WON to the positive accent, LOST to the negative accent, and RETURNED and SOLD to the
     * key accent. Null and every other state fall back to grey_900.
     */
    private fun getColorByCouponState(state: CouponState?): IColorVO {
        val colorResId = when (state) {
            CouponState.WON -> R.attr.color_accent_positive_100
            CouponState.LOST -> R.attr.color_accent_negative_100
            CouponState.RETURNED,
            CouponState.SOLD -> R.attr.color_accent_key_100
            else -> R.attr.color_grey_900_100
        }
        return IColorVO.Attribute(colorResId)
    }

    /**
     * Visits the rows in both containers, including hidden expandable ones; any child that is not
     * a bet row is skipped by the safe cast.
     */
    fun releaseResources() {
        for (index in 0 until fixedBetsContainer.childCount) {
            (fixedBetsContainer.getChildAt(index) as? CouponHistoryBetItemWidget)?.releaseResources()
        }
        for (index in 0 until expandableBetsContainer.childCount) {
            (expandableBetsContainer.getChildAt(index) as? CouponHistoryBetItemWidget)?.releaseResources()
        }
    }

    /**
     * Resizes the container to the bet count before binding. Surplus views are removed from the
     * start, so the trailing rows are reused: 5 children for 3 bets removes the first 2, and 1
     * child for 4 bets appends 3 new rows.
     */
    private fun showBetItems(container: LinearLayout, clock: IClock, bets: List<CouponHistoryBetItem>) {
        if (container.childCount > bets.size) {
            container.removeViews(0, container.childCount - bets.size)
        } else {
            repeat(bets.size - container.childCount) {
                container.addView(CouponHistoryBetItemWidget(container.context))
            }
        }

        // The hard cast requires every child of the container to be a bet row, which holds as long
        // as only this method adds children.
        bets.forEachIndexed { index, item ->
            (container.getChildAt(index) as CouponHistoryBetItemWidget).apply {
                acceptState(item, clock)
                // Only unsettled bets (result NONE) are clickable. Settled rows get their listener
                // cleared because a reused row may still hold one from a previous bet. A null
                // rootEventID makes the click do nothing.
                if (item.result == CouponBetResult.NONE) {
                    setOnClickListener {
                        item.rootEventID?.apply {
                            uiEventCallback?.invoke(
                                CouponHistoryIncomingUiEvent.OnEventClicked(this)
                            )
                        }
                    }
                } else {
                    setOnClickListener(null)
                }
            }
        }
    }
}
