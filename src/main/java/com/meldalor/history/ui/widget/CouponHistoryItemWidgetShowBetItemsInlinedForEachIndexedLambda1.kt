/*
 * Click handler for a bet row. It sends OnEventClicked with the bet's rootEventID through the
 * widget's uiEventCallback. The click does nothing when that ID or the callback is null.
 */
package com.meldalor.history.ui.widget

import android.view.View

import com.meldalor.history.domain.model.CouponHistoryBetItem
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent

internal class CouponHistoryItemWidgetShowBetItemsInlinedForEachIndexedLambda1(
    private val item: CouponHistoryBetItem,
    private val widget: CouponHistoryItemWidget
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.rootEventID?.let { id ->
            widget.uiEventCallback?.invoke(CouponHistoryIncomingUiEvent.OnEventClicked(id))
        }
    }
}
