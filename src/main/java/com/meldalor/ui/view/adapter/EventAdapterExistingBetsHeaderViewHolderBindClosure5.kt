/*
 * Click listener for the existing bets header that reports an expand or collapse request.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.LineupItemVO

internal class EventAdapterExistingBetsHeaderViewHolderBindClosure5(val holder: EventAdapter.ExistingBetsHeaderViewHolder,
                                              val item: LineupItemVO.ExistingBetsHeaderVO) : View.OnClickListener {
    override fun onClick(view: View) {
        // Sends the opposite of the bound state, so a header bound with isExpanded true emits
        // ExistingBetsToggled(false).
        holder.adapter.eventsRelay.accept(EventAdapter.UIEvent.ExistingBetsToggled(!item.isExpanded))
    }
}
