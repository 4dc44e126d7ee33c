/*
 * Click listener for one subscription event row that forwards a SubscriptionClick carrying its
 * item to the adapter's event relay.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.SubscriptionItemVO

internal class SubscriptionsAdapterBaseEventViewHolderBindClosure(
    private val holder: SubscriptionsAdapter.BaseEventViewHolder<*>,
    private val item: SubscriptionItemVO.BaseEventVO
) : View.OnClickListener {

    // Deleted subscriptions don't emit a click event
    override fun onClick(v: View) = if (!item.deleted) {
        holder.adapter.eventsRelay.accept(SubscriptionsAdapter.Event.SubscriptionClick(item))
        // Both branches yield Unit so the expression body matches onClick's return type.
        Unit
    } else {
        Unit
    }
}
