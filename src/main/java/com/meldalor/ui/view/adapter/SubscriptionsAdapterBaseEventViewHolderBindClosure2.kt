/*
 * Click listener for a subscription event row that always forwards an Event.Click holding the
 * bound item to the adapter's relay, with no deleted check.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.SubscriptionItemVO

internal class SubscriptionsAdapterBaseEventViewHolderBindClosure2(
    private val holder: SubscriptionsAdapter.BaseEventViewHolder<*>,
    private val item: SubscriptionItemVO.BaseEventVO
) : View.OnClickListener {

    override fun onClick(v: View) {
        holder.adapter.eventsRelay.accept(SubscriptionsAdapter.Event.Click(item))
    }
}
