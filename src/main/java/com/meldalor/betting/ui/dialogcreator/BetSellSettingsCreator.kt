/*
 * Builds bet sell dialog content from a layout with a title, a status area and one button, with no
 * dialog title or dialog buttons of its own. ContentView starts from the Confirm state it is
 * given. Each later BetSellStateVO passed to renderState rewrites the text, switches the area
 * between default, progress, success and failure, and sets whether the button sells or cancels.
 */
package com.meldalor.betting.ui.dialogcreator

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.meldalor.R
import com.meldalor.betting.ui.vo.betsell.BetSellStateVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.vo.Change
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.history.domain.model.CouponKind
import com.meldalor.history.ui.internal.util.CouponHistoryVOUtil
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/**
 * onSellClickListener is called with the marker, the amount to sell for and the coupon kind;
 * onCancelClickListener takes no arguments.
 */
internal class BetSellSettingsCreator(
    private val state: BetSellStateVO.Confirm,
    private val onCancelClickListener: () -> Unit,
    private val onSellClickListener: (marker: String, defaultAmount: Double, couponKind: CouponKind) -> Unit
) : DialogContentHolder.BaseContentCreator<BetSellSettingsCreator.ContentView>() {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(
        context,
        state,
        onCancelClickListener,
        onSellClickListener
    )

    /**
     * Returning null and an empty list leaves the title and the button to the inflated layout.
     */
    override fun getTitle(isTablet: Boolean): StringVO? = null
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean) = emptyList<View>()

    internal class ContentView(
        val context: Context,
        defaultState: BetSellStateVO.Confirm,
        private val onCancelClickListener: () -> Unit,
        val onConfirmClickListener: (marker: String, defaultAmount: Double, couponKind: CouponKind) -> Unit
    ) : DialogContentHolder.BaseContentView() {

        private val defaultState: BetSellStateVO.Confirm = defaultState

        private val container: View

        private val title: MaterialTextView
        private val area: SubmittableNoInputAreaLayout
        private val button: MaterialButton

        init {
            // Inflated without a parent, so the view is attached only when the dialog adds it.
            container = LayoutInflater.from(context).inflate(R.layout.v_bet_sell, null);
            title = container.findViewById(R.id.title)
            area = container.findViewById(R.id.area_layout)
            button = container.findViewById(R.id.button);
        }

        // Each read redraws defaultState, which undoes any state that renderState applied earlier.
        override val view: View get() {
            renderState(defaultState)
            return container
        }

        // The title changes only in Confirm, ResultUnknown and Denied. Other states keep the
        // previous title, and states not listed leave the view as it was.
        fun renderState(state: BetSellStateVO) {
            when (state) {
                is BetSellStateVO.Confirm -> {
                    title.text = context.getString(R.string.bet_sell_confirmation)
                    button.setOnClickListener {
                        onConfirmClickListener.invoke(state.marker, state.amount, state.couponKind)
                    }
                    area.showDefaultState(true, context.getString(R.string.bet_sell_price, state.formattedAmount))
                }
                is BetSellStateVO.Loading -> {
                    // During loading the button has no listener, so a click starts no second sale.
                    button.setOnClickListener(null)
                    area.showProgress(context.getString(R.string.history_coupon_selling_1))
                }
                is BetSellStateVO.Success -> {
                    // Once the sale succeeds, the button leads only to the cancel callback.
                    button.setOnClickListener { onCancelClickListener.invoke() }
                    area.showSuccess(context.getString(R.string.bet_sell_success))
                }
                is BetSellStateVO.ResultUnknown -> {
                    title.text = context.getString(R.string.bet_sell_confirmation)
                    button.setOnClickListener { onCancelClickListener.invoke() }
                    area.showFailure(context.getString(R.string.warning_bet_sell_unknown_result))
                }
                is BetSellStateVO.Denied -> {
                    // The Denied state becomes a retry only when denialReason equals 4 and
                    // formattedNewAmount is not null; otherwise it becomes a failure.
                    if (state.denialReason == 4
                        && state.formattedNewAmount != null) {
                        // The title shows the change from amount to newAmount, for example from
                        // 10.0 to 8.5, using both formatted strings.
                        title.text = CouponHistoryVOUtil.formatCouponAmountChanged(
                            context,
                            context.getString(R.string.history_coupon_price_change_title),
                            Change.create(state.amount, state.newAmount!!),
                            state.formattedAmount,
                            state.formattedNewAmount
                        )
                        button.setOnClickListener {
                            // Selling again passes newAmount, for example 8.5, in place of the
                            // amount that was refused.
                            onConfirmClickListener.invoke(state.marker, state.newAmount!!, state.couponKind)
                        }
                        area.showDefaultState(true, context.getString(R.string.bet_sell_price, state.formattedNewAmount))
                    } else {
                        title.text = context.getString(R.string.bet_sell_confirmation)
                        button.setOnClickListener { onCancelClickListener.invoke() }
                        // Uses the denial text when present, and the unknown-result warning
                        // otherwise.
                        area.showFailure(state.denialReasonText ?: context.getString(R.string.warning_bet_sell_unknown_result))
                    }
                }
                else -> {}
            }
        }
    }
}
