/*
 * Click handler for selling a coupon. It sends OnCouponSellClicked with the item's marker and kind
 * and the sale amount through the widget's uiEventCallback, and does nothing if the callback is
 * null.
 */
package com.meldalor.history.ui.widget

import android.view.View

import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.history.ui.vo.CouponHistoryItemVO

internal class CouponHistoryItemWidgetShowCouponSellStateInlinedLetLambda1(
    private val item: CouponHistoryItemVO,
    private val couponSaleVO: CouponSaleState,
    private val widget: CouponHistoryItemWidget
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The cast requires the captured sale state to be Sellable, because any other subtype
        // throws ClassCastException on click.
        widget.uiEventCallback?.invoke(
            CouponHistoryIncomingUiEvent.OnCouponSellClicked(
                item.marker,
                (couponSaleVO as CouponSaleState.Sellable).amount,
                item.kind
            )
        )
    }
}
