/*
 * Saved-quotes tab of the cart: it reuses CartInnerFragment's setup, then adds two adapter event
 * streams. Delete events for available items are paired with the latest index from the view model
 * and passed to removeCouponItem with the SAVED cart type. Click events open the quote screen
 * after the item's match and quote are filled with its current values.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import androidx.annotation.LayoutRes
import android.view.View

import com.meldalor.R
import com.meldalor.data.vo.CartInnerPayloadVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.view.adapter.BetSlipAdapter
import com.meldalor.ui.view.custom.view.VerificationNoticeView

import io.reactivex.functions.BiFunction

class CartInnerSavedFragment : CartInnerFragment() {

    @LayoutRes
    override val layoutResId: Int = R.layout.f_cart_inner_saved

    override val verificationStateView: VerificationNoticeView? = null

    override fun showKeyboard() = false

    override fun provideCartType(): CartInnerPayloadVO.Type = CartInnerPayloadVO.Type.SAVED

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        // Runs only on first creation; on recreation the view model flag is left as it was.
        if (savedInstanceState == null) {
            viewModel.shouldModifyConfirmationAfterUpdate = false
        }

        recyclerviewContainer?.emptyStateMessageResId = R.string.saved_quotes_empty
    }

    override fun setupObservers() {
        super.setupObservers()

        adapter.events
                .filter {
                    // Deletes of unavailable items are dropped here, and withLatestFrom emits
                    // nothing until viewModel.index has produced a value.
                    it is BetSlipAdapter.BetSlipAdapterEvent.DeleteEvent && it.data.available
                }
                .withLatestFrom(viewModel.index, BiFunction { event: BetSlipAdapter.BetSlipAdapterEvent,
                                                              index: Int ->
                    CartInnerCouponFragment.CouponItemDeletePayload(event.data, index)
                }).reactOnUi { payload ->
            viewModel.removeCouponItem(payload.couponItemVO, payload.index, provideCartType(), true)
        }

        adapter.events
                .filter {
                    it is BetSlipAdapter.BetSlipAdapterEvent.ClickEvent
                }.reactOnUi { event ->
            val clickEvent: BetSlipAdapter.BetSlipAdapterEvent.ClickEvent =
                    event as BetSlipAdapter.BetSlipAdapterEvent.ClickEvent
            // Items whose event has no line type are opened as LIVE.
            val lineType = clickEvent.data.event.lineType ?: LineType.LIVE
            val matchVO = clickEvent.data.event
            // The match and quote objects are changed in place, so the item's own event and quote
            // keep these values afterwards.
            matchVO.sportKind = clickEvent.data.disciplineId
            val quoteVO = clickEvent.data.quote
            quoteVO.apply {
                value = clickEvent.data.actualQuoteValue
                paramValue = clickEvent.data.actualParamValue
                param = clickEvent.data.actualParam
            }
            navigatorView.showQuote(lineType,
                    matchVO,
                    quoteVO,
                    SingleBetFragment.Companion.From.SAVED)
        }
    }

    companion object {
        fun instantiate(): CartInnerSavedFragment {
            val fragment = CartInnerSavedFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
