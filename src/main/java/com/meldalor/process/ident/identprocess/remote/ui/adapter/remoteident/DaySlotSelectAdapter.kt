/*
 * Day picker on the shared slot base. Each row inflates the common slot layout and shows a
 * DaySlotVO's day text, highlighted when the item is marked selected.
 */
package com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.process.ident.identprocess.remote.ui.vo.DaySlotVO

class DaySlotSelectAdapter(context: Context) : BaseSlotSelectAdapter<DaySlotVO>(context) {

    /**
     * The view type is ignored because every row uses one layout, and attachToRoot is false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DaySlotViewHolder {
        return DaySlotViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.vh_base_slot_item,
                parent,
                false
            )
        )
    }

    inner class DaySlotViewHolder(itemView: View) : BaseSlotViewHolder(itemView) {

        override fun bind(item: DaySlotVO) {
            slotView.text = item.day
            slotView.isHighlighted = item.isSelected
        }
    }
}
