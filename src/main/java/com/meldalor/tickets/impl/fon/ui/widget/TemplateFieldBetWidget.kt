/*
 * Shows one bet field of a ticket template. The caller stores a TemplateFieldVO.Bet with
 * acceptState and then calls render, which picks the child views to show from the kind of selected
 * value and fills them. The action button and the operation id row both report the field's fieldId
 * to one pick listener. A toggle-bets event from the coupon history widget reports the selected
 * value's marker to a separate expand listener. State and clock are lateinit, so acceptState must
 * come before render or any click or event, and setClock must come before rendering a coupon
 * history value.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.solrerix.bets.impl.ui.widget.main.BetHistoryOldWidget
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.bets.impl.ui.widget.main.BetHistoryWidget
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.clock.api.IClock
import com.meldalor.history.api.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.impl.ui.widget.CouponHistoryItemWidget
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R

class TemplateFieldBetWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, and the findViewById
     * lookups below need the inflated layout, so this block must stay above them.
     */
    init {
        inflate(context, R.layout.v_template_field_bet, this)
    }

    /**
     * Only acceptState writes this, while render, the click handlers and the coupon callback read
     * it; reading it before the first acceptState throws UninitializedPropertyAccessException.
     */
    private lateinit var state: TemplateFieldVO.Bet

    private val actionBtn: Button = findViewById(R.id.action_btn)
    private val valueContainer: ViewGroup = findViewById(R.id.value_container)
    private val operationIdContainer: ViewGroup = findViewById(R.id.operation_id_container)
    private val operationIdTv: TextView = findViewById(R.id.operation_id_tv)
    private val couponHistoryItemWidget: CouponHistoryItemWidget = findViewById(R.id.coupon_history_item_widget)
    private val betHistoryNewItemWidget: BetHistoryWidget = findViewById(R.id.bet_history_item_widget)
    private val betHistoryOldItemWidget: BetHistoryOldWidget = findViewById(R.id.bet_history_old_item_widget)

    /**
     * The coupon callback reads this when the event arrives, so it may be set or replaced after
     * init; while it is null, toggle events are ignored.
     */
    private var couponExpandedListener: ((String) -> Unit)? = null

    /**
     * No view changes until the next render call.
     */
    fun acceptState(state: TemplateFieldVO.Bet) {
        this.state = state
    }

    /**
     * Only the CouponHistoryItem branch of render uses this, passing it to the coupon history
     * widget.
     */
    private lateinit var clock: IClock

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    /**
     * Each call replaces the handlers on both views, and a null listener still installs handlers
     * that do nothing. The fieldId is read at click time, so it follows the latest acceptState.
     */
    fun setOnPickBetClickListener(listener: ((String) -> Unit)?) {
        actionBtn.setOnClickListener {
            listener?.invoke(state.fieldId)
        }
        operationIdContainer.setOnClickListener {
            listener?.invoke(state.fieldId)
        }
    }

    fun setOnCouponExpandedListener(listener: ((String) -> Unit)?) {
        couponExpandedListener = listener
    }

    /**
     * This must come after couponHistoryItemWidget is initialized above. Events other than
     * ToggleBets are dropped, and with no value selected the marker is null, so the listener is
     * not called.
     */
    init {
        couponHistoryItemWidget.uiEventCallback = setUiEventCallback@{ uiEvent ->
            when (uiEvent) {
                is CouponHistoryIncomingUiEvent.ToggleBets -> {
                    // Reports the marker of the selected value to the expand listener
                    state.value?.marker?.let(couponExpandedListener ?: return@setUiEventCallback)
                }
                else -> Unit
            }
        }
    }

    /**
     * Each branch sets visibility only when its guard check fails, and every selected-value branch
     * sets the change-selection text on the button.
     */
    fun render() {
        when (val selectedValue = state.value) {
            is TemplateFieldVO.Bet.SelectedValue.Basic -> {
                if (valueContainer.isVisible().not()) valueContainer.visibility = View.VISIBLE
                if (operationIdContainer.isVisible().not()) operationIdContainer.visibility = View.VISIBLE
                if (couponHistoryItemWidget.isGone().not()) couponHistoryItemWidget.visibility = View.GONE
                if (betHistoryNewItemWidget.isGone().not()) betHistoryNewItemWidget.visibility = View.GONE
                if (betHistoryOldItemWidget.isGone().not()) betHistoryOldItemWidget.visibility = View.GONE
                operationIdTv.text = selectedValue.marker
                actionBtn.text = context.getString(
                    R.string.ticket_template_change_selection
                )
            }
            is TemplateFieldVO.Bet.SelectedValue.Full -> {
                if (operationIdContainer.isGone().not()) operationIdContainer.visibility = View.GONE
                if (couponHistoryItemWidget.isGone().not()) couponHistoryItemWidget.visibility = View.GONE
                if (valueContainer.isVisible().not()) valueContainer.visibility = View.VISIBLE
                // The view object's type decides which one of the new or old bet history widgets
                // is filled and shown; the other is hidden.
                when (val vo = selectedValue.betHistoryVO) {
                    is BetHistoryVO.BetHistoryNewVO -> {
                        betHistoryNewItemWidget.setViewObject(vo)
                        if (betHistoryNewItemWidget.isVisible().not()) betHistoryNewItemWidget.visibility = View.VISIBLE
                        if (betHistoryOldItemWidget.isGone().not()) betHistoryOldItemWidget.visibility = View.GONE
                    }
                    is BetHistoryVO.BetHistoryOldVO -> {
                        betHistoryOldItemWidget.setViewObject(vo)
                        if (betHistoryOldItemWidget.isVisible().not()) betHistoryOldItemWidget.visibility = View.VISIBLE
                        if (betHistoryNewItemWidget.isGone().not()) betHistoryNewItemWidget.visibility = View.GONE
                    }
                }
                actionBtn.text = context.getString(R.string.ticket_template_change_selection)
            }
            is TemplateFieldVO.Bet.SelectedValue.CouponHistoryItem -> {
                if (valueContainer.isVisible().not()) valueContainer.visibility = View.VISIBLE
                if (operationIdContainer.isGone().not()) operationIdContainer.visibility = View.GONE
                if (couponHistoryItemWidget.isVisible().not()) couponHistoryItemWidget.visibility = View.VISIBLE
                if (betHistoryNewItemWidget.isGone().not()) betHistoryNewItemWidget.visibility = View.GONE
                if (betHistoryOldItemWidget.isGone().not()) betHistoryOldItemWidget.visibility = View.GONE
                // setClock must have been called before this point.
                couponHistoryItemWidget.acceptViewState(selectedValue.item, clock)
                actionBtn.text = context.getString(R.string.ticket_template_change_selection)
            }
            // Only the value container is hidden here, and its children keep their old visibility;
            // each selected-value branch sets all five views again.
            null -> {
                if (valueContainer.isGone().not()) valueContainer.visibility = View.GONE
                actionBtn.text = if (state.useBettingTermsV2) {
                    context.getString(R.string.ticket_template_pick_bet_2)
                } else {
                    context.getString(R.string.ticket_template_pick_bet)
                }
            }
        }
    }
}
