/*
 * Draws a bet header field in one of three modes picked by the state's info: a bet-history item, a
 * coupon-history item, or a bare operation id showing the coupon id. State, clock and listener are
 * stored through setters, and render reads them later, so acceptState, and setClock for coupon
 * items, must be called before render. A bets toggle in the coupon widget is passed to the
 * listener as the current state's couponId.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.bets.impl.ui.widget.main.BetHistoryWidget
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.clock.api.IClock
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.impl.ui.widget.CouponHistoryItemWidget
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R

class HeaderFieldBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Only the CouponItem branch of render reads this, so rendering a coupon item before setClock
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clock: IClock
    private var couponExpandedListener: ((String) -> Unit)? = null
    /**
     * Both render and the ToggleBets callback read this, so either one running before acceptState
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var state: TicketFieldHeaderValueVO.Bet

    /**
     * Initializers run in declaration order, so the layout must be inflated here, before the
     * findViewById properties below; otherwise the lookups would find nothing.
     */
    init {
        inflate(context, R.layout.v_header_field_bet, this)
    }

    private val operationIdContainer: ViewGroup = findViewById(R.id.operation_id_container)
    private val operationIdTv: TextView = findViewById(R.id.operation_id_tv)
    private val couponHistoryItemWidget: CouponHistoryItemWidget =
        findViewById(R.id.coupon_history_item_widget)
    private val betHistoryWidget: BetHistoryWidget = findViewById(R.id.bet_history_item_widget)

    init {
        // The callback reads state when the event fires, so it reports the latest accepted coupon
        // id; other events and a null listener do nothing.
        couponHistoryItemWidget.uiEventCallback = {
            when (it) {
                is CouponHistoryIncomingUiEvent.ToggleBets -> couponExpandedListener?.invoke(state.couponId)
                else -> Unit
            }
        }
    }

    /**
     * This only stores the state and does not redraw; render must be called to show it.
     */
    fun acceptState(state: TicketFieldHeaderValueVO.Bet) {
        this.state = state
    }

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun setOnCouponExpandedListener(listener: ((String) -> Unit)?) {
        couponExpandedListener = listener
    }

    fun render() {
        // Each branch shows one of the three views and hides the other two, and changes visibility
        // only when it differs. For example, a null info shows the id container with couponId as
        // its text.
        when (val info = state.info) {
            is TicketFieldHeaderValueVO.Bet.Info.BetHistoryItem -> {
                if (!operationIdContainer.isGone) operationIdContainer.visibility = View.GONE
                if (!couponHistoryItemWidget.isGone) couponHistoryItemWidget.visibility = View.GONE
                if (!betHistoryWidget.isVisible) betHistoryWidget.visibility = View.VISIBLE
                betHistoryWidget.setViewObject(info.betHistoryVO)
            }
            is TicketFieldHeaderValueVO.Bet.Info.CouponItem -> {
                if (!operationIdContainer.isGone) operationIdContainer.visibility = View.GONE
                if (!betHistoryWidget.isGone) betHistoryWidget.visibility = View.GONE
                if (!couponHistoryItemWidget.isVisible) couponHistoryItemWidget.visibility = View.VISIBLE
                couponHistoryItemWidget.acceptViewState(info.couponItem, clock)
            }
            null -> {
                if (!operationIdContainer.isVisible) operationIdContainer.visibility = View.VISIBLE
                if (!couponHistoryItemWidget.isGone) couponHistoryItemWidget.visibility = View.GONE
                if (!betHistoryWidget.isGone) betHistoryWidget.visibility = View.GONE
                operationIdTv.text = state.couponId
            }
        }
    }

}
