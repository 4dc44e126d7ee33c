/*
 * Builds the content of a bet sell dialog from one inflated layout that holds a title, a status
 * area and a single button. The creator passes its starting Confirm state and two callbacks to
 * ContentView. ContentView redraws that state each time its view is read. Later states arrive
 * through renderState, which sets the text, the area mode and the button's action for each step of
 * the sale. As a result, the one button either submits the sale or closes the dialog through the
 * cancel callback.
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
 * state is the Confirm state shown first, and onSellClickListener receives the marker, the amount
 * to sell for and the coupon kind.
 */
internal class BetSellCreator(
    private val state: BetSellStateVO.Confirm,
    private val onCancelClickListener: () -> Unit,
    private val onSellClickListener: (marker: String, defaultAmount: Double, couponKind: CouponKind) -> Unit
) : DialogContentHolder.BaseContentCreator<BetSellCreator.ContentView>() {

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean) = ContentView(
        context,
        state,
        onCancelClickListener,
        onSellClickListener
    )

    /**
     * Supplies no dialog title and no dialog buttons, because the inflated layout carries its own
     * title view and button.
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
            // The layout is inflated without a parent, so it stays unattached until the dialog
            // places it.
            container = LayoutInflater.from(context).inflate(R.layout.v_bet_sell, null);
            title = container.findViewById(R.id.title)
            area = container.findViewById(R.id.area_layout)
            button = container.findViewById(R.id.button);
        }

        // Asks the parent dialog to remove its horizontal padding around this content on both
        // phone and tablet.
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean) = true

        // Every read renders defaultState again, so reading view after later renderState calls
        // returns the dialog to Confirm.
        override val view: View get() {
            renderState(defaultState)
            return container
        }

        // Only Confirm, ResultUnknown and Denied set the title. Loading and Success keep whatever
        // title was shown before.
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
                    // With the listener removed, the button does nothing while the sale is in
                    // progress.
                    button.setOnClickListener(null)
                    area.showProgress(context.getString(R.string.history_coupon_selling_1))
                }
                is BetSellStateVO.Success -> {
                    // After a successful sale the button only closes the dialog through the cancel
                    // callback.
                    button.setOnClickListener { onCancelClickListener.invoke() }
                    area.showSuccess(context.getString(R.string.bet_sell_success))
                }
                is BetSellStateVO.ResultUnknown -> {
                    title.text = context.getString(R.string.bet_sell_confirmation)
                    button.setOnClickListener { onCancelClickListener.invoke() }
                    area.showFailure(context.getString(R.string.warning_bet_sell_unknown_result))
                }
                is BetSellStateVO.Denied -> {
                    // A retry at a new price is offered only when denialReason is 4 and a
                    // formatted new amount is present; any other denial is shown as a failure.
                    if (state.denialReason == 4
                        && state.formattedNewAmount != null) {
                        // For example, amount 10.0 and newAmount 8.5 produce a Change from 10.0 to
                        // 8.5, which the title shows together with both formatted amounts.
                        title.text = CouponHistoryVOUtil.formatCouponAmountChanged(
                            context,
                            context.getString(R.string.history_coupon_price_change_title),
                            Change.create(state.amount, state.newAmount!!),
                            state.formattedAmount,
                            state.formattedNewAmount
                        )
                        button.setOnClickListener {
                            // Resubmits with newAmount rather than the original amount, for
                            // example 8.5 instead of 10.0.
                            onConfirmClickListener.invoke(state.marker, state.newAmount!!, state.couponKind)
                        }
                        area.showDefaultState(true, context.getString(R.string.bet_sell_price, state.formattedNewAmount))
                    } else {
                        title.text = context.getString(R.string.bet_sell_confirmation)
                        button.setOnClickListener { onCancelClickListener.invoke() }
                        // When the denial has no text, the unknown-result warning is shown
                        // instead.
                        area.showFailure(state.denialReasonText ?: context.getString(R.string.warning_bet_sell_unknown_result))
                    }
                }
                else -> {}
            }
        }
    }
}
