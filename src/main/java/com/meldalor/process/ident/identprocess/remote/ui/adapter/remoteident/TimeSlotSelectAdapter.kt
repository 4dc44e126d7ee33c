/*
 * Time picker on the shared slot base. Rows use the common slot layout, and a TimeSlotVO shows
 * either the fixed label "Now" or a from–to range for Later.
 */
package com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.process.ident.identprocess.remote.ui.vo.TimeSlotVO

class TimeSlotSelectAdapter(context: Context) : BaseSlotSelectAdapter<TimeSlotVO>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeSlotViewHolder {
        return TimeSlotViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.vh_base_slot_item,
                parent,
                false
            )
        )
    }

    inner class TimeSlotViewHolder(itemView: View) : BaseSlotViewHolder(itemView) {

        override fun bind(item: TimeSlotVO) {
            // A Later slot with timeFrom 10:00 and timeTo 11:00 renders as "10:00 - 11:00". The
            // highlight is applied after the when, so both variants follow isSelected.
            when (item) {
                is TimeSlotVO.Now -> slotView.text = "Now"
                is TimeSlotVO.Later -> slotView.text = "${item.timeFrom} - ${item.timeTo}"
            }
            slotView.isHighlighted = item.isSelected
        }
    }
}
