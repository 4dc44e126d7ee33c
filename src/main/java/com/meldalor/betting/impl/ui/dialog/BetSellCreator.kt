/*
 * Builds the content of a bet-sell dialog and redraws it as the sell request moves through its
 * states. BetSellCreator gives the dialog no title and no buttons, so every action goes through
 * the single SubmittableButton inside ContentView. renderState maps each BetSellState to a title,
 * a button listener and an area mode (default, progress, success or failure). It picks between two
 * string sets by useBettingTermsV2. Later states are applied by calling renderState on the
 * ContentView, while reading view redraws the initial Confirm state.
 */
package com.meldalor.betting.impl.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.betting.api.domain.data.BetSellState
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.internal.util.CouponSellUtil
import com.meldalor.core.api.ui.Change
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableButton
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.coupon.api.domain.data.CouponKind
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.google.android.material.textview.MaterialTextView

class BetSellCreator(
        private val state: BetSellState.Confirm,
        private val onCancelClickListener: () -> Unit,
        private val onSellClickListener: (marker: String, amount: Double, couponKind: CouponKind) -> Unit,
        private val appFeatures: IAppFeatures): DialogContentHolder.BaseContentCreator<BetSellCreator.ContentView>() {
    /**
     * A null title and an empty button list leave the header and action row to the content view,
     * whose one button both confirms and dismisses.
     */
    override fun getTitle(isTablet: Boolean): IStringVO? = null

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> = emptyList()

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        // The terms flag is read from appFeatures once, when the content is created, so an open
        // dialog keeps the value it started with.
        return ContentView(context, state, onCancelClickListener, onSellClickListener, appFeatures.useBettingTermsV2)
    }

    /**
     * Only the first state is passed in here, and every later state arrives through renderState.
     */
    class ContentView(
            val context: Context,
            private val defaultState: BetSellState.Confirm,
            private val onCancelClickListener: () -> Unit,
            val onConfirmClickListener: (marker: String, amount: Double, couponKind: CouponKind) -> Unit,
            private val useBettingTermsV2: Boolean
    ) : DialogContentHolder.ContentViewWithButtons() {
        /**
         * The layout is inflated without a parent, so the root's layout parameters from XML are
         * not applied to it here.
         */
        private val container = LayoutInflater.from(context).inflate(R.layout.v_bet_sell, null)
        private val title: MaterialTextView = container.findViewById(R.id.title)
        private val area: SubmittableNoInputAreaLayout = container.findViewById(R.id.area_layout)
        private val button: SubmittableButton = container.findViewById(R.id.button)

        /**
         * A state drawn through renderState is replaced by the Confirm view again whenever view is
         * read a second time.
         */
        override val view: View
            get() {
                // Rendering on each read resets the view to the initial confirm state.
                renderState(defaultState)
                return container
            }

        /**
         * Returns true for phones and tablets alike, which asks the parent to drop its horizontal
         * padding.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true

        /**
         * Each branch sets the button listener again, so no action from an earlier state is left
         * behind. Only Confirm, ResultUnknown and Denied set the title, so Loading, Success and
         * Failure keep the title shown before them.
         */
        fun renderState(state: BetSellState) {
            when (state) {
                is BetSellState.Confirm -> {
                    // Every text in this method is chosen the same way: the _2 resource when
                    // useBettingTermsV2 is set, and otherwise the older one.
                    title.setText(if (useBettingTermsV2) {
                        context.getString(R.string.bet_sell_confirmation_2)
                    } else {
                        context.getString(R.string.bet_sell_confirmation)
                    })
                    // The click captures marker, amount and coupon kind from this Confirm state,
                    // so it sells at the amount shown in the area.
                    button.setOnClickListener { onConfirmClickListener(state.marker, state.amount, state.couponKind) }
                    area.showDefaultState(true, if (useBettingTermsV2) {
                        context.getString(R.string.bet_sell_sheet_action_sell_format, state.formattedAmount)
                    } else {
                        context.getString(R.string.bet_sell_price, state.formattedAmount)
                    })
                }
                is BetSellState.Loading -> {
                    // With the listener cleared, taps do nothing while the sell is in progress.
                    button.setOnClickListener(null)
                    area.showProgress(if (useBettingTermsV2) {
                        context.getString(R.string.history_coupon_selling_2)
                    } else {
                        context.getString(R.string.history_coupon_selling_1)
                    })
                }
                is BetSellState.Success -> {
                    // After success the button only runs the cancel callback, and no other sell
                    // can start from here.
                    button.setOnClickListener { onCancelClickListener() }
                    area.showSuccess(if (useBettingTermsV2) {
                        context.getString(R.string.bet_sell_success_2)
                    } else {
                        context.getString(R.string.bet_sell_success)
                    })
                }
                is BetSellState.ResultUnknown -> {
                    // The confirmation title is set again because an earlier Denied render may
                    // have swapped in the price-change text.
                    title.setText(if (useBettingTermsV2) {
                        context.getString(R.string.bet_sell_confirmation_2)
                    } else {
                        context.getString(R.string.bet_sell_confirmation)
                    })
                    button.setOnClickListener { onCancelClickListener() }
                    area.showFailure(if (useBettingTermsV2) {
                        context.getString(R.string.warning_bet_sell_unknown_result_2)
                    } else {
                        context.getString(R.string.warning_bet_sell_unknown_result)
                    })
                }
                is BetSellState.Denied -> {
                    val newAmountFormatted = state.formattedNewAmount
                    // Denial reason 4 with a new amount: offer to sell at the changed price
                    if (state.denialReason == 4 && newAmountFormatted != null) {
                        // For example, with amount 100.0 and newAmount 90.0, Change.create gets
                        // (100.0, 90.0). The title then shows both formatted amounts, and the
                        // button offers to sell at 90.0.
                        val amountChange = Change.create(state.amount, state.newAmount!!)
                        val couponAmountChangedTitle = if (useBettingTermsV2) {
                            context.getString(R.string.history_coupon_price_change_title_2)
                        } else {
                            context.getString(R.string.history_coupon_price_change_title)
                        }
                        title.text = CouponSellUtil.formatCouponAmountChanged(
                                context,
                                couponAmountChangedTitle,
                                amountChange,
                                state.formattedAmount,
                                newAmountFormatted
                        )
                        // The callback gets newAmount and not amount, so accepting sells at the
                        // changed price shown in the area.
                        button.setOnClickListener { onConfirmClickListener(state.marker, state.newAmount!!, state.couponKind) }
                        area.showDefaultState(true, if (useBettingTermsV2) {
                            context.getString(R.string.bet_sell_sheet_action_sell_format, state.formattedNewAmount)
                        } else {
                            context.getString(R.string.bet_sell_price, state.formattedNewAmount)
                        })
                    } else {
                        // Any other denial reason, or reason 4 without a formatted new amount,
                        // lands here, and the dialog can then only be dismissed.
                        title.setText(if (useBettingTermsV2) {
                            context.getString(R.string.bet_sell_confirmation_2)
                        } else {
                            context.getString(R.string.bet_sell_confirmation)
                        })
                        button.setOnClickListener { onCancelClickListener() }
                        // The state's own denialReasonText is shown first, and the generic
                        // unknown-result warning appears only when that text is null.
                        area.showFailure(
                                state.denialReasonText ?: if (useBettingTermsV2) {
                                    context.getString(R.string.warning_bet_sell_unknown_result_2)
                                } else {
                                    context.getString(R.string.warning_bet_sell_unknown_result)
                                }
                        )
                    }
                }
                is BetSellState.Failure -> {
                    // A failed request only dismisses; the error's own text is shown.
                    button.setOnClickListener { onCancelClickListener() }
                    area.showFailure(state.errorData.getUiDescription(context))
                }
            }
        }
    }
}
