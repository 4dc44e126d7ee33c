/*
 * Click listener for a secondary subcategory header; each click emits SubcategoryToggled on the
 * adapter's eventsRelay with only the item's eventId and subcategoryId, not the whole item.
 */
package com.meldalor.ui.view.adapter

import android.view.View

import com.meldalor.data.vo.LineupItemVO

internal class EventAdapterSecondarySubcategoryHeaderViewHolderBindClosure3(val holder: EventAdapter.SecondarySubcategoryHeaderViewHolder,
                                             val item: LineupItemVO.SecondarySubcategoryHeaderVO) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.eventsRelay.accept(EventAdapter.UIEvent.SubcategoryToggled(item.eventId, item.subcategoryId))
    }
}
