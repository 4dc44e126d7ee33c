/*
 * Shows subcategory filters as a checkbox list and turns taps into events. onCreateViewHolder
 * inflates one row per holder, and onBindViewHolder hands the item at that position to
 * ItemViewHolder.bind, which sets the label and checked state and installs a click listener. Each
 * tap emits two events through one relay, first the id and then the whole item, and callers
 * receive them through events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import com.meldalor.R
import com.meldalor.data.vo.SubcategoryFilterVO
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class SubcategoryFilterAdapter(private val context: Context) : BaseAdapter<SubcategoryFilterVO,
        SubcategoryFilterAdapter.ItemViewHolder>() {

    sealed class UIEvent : Serializable {
        class SelectionToggled(val subcategoryId: Int) : UIEvent()
        class SelectionToggledFilter(val filter: SubcategoryFilterVO) : UIEvent()
    }

    /**
     * PublishRelay never terminates and delivers only to current subscribers, so taps made before
     * anyone subscribes are lost.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()

    /**
     * Exposed as an Observable so outside code can only listen and cannot push events.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    inner class ItemViewHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.vh_subcategory_filter_item, parent, false)) {

        private val itemCb: CheckBox = itemView.findViewById(R.id.vh_subcategory_filter_item)

        fun bind(item: SubcategoryFilterVO) {
            itemCb.text = item.subcategoryName
            itemCb.isChecked = item.isChecked
            // The listener is replaced on every bind, so a recycled holder reports the item it was
            // bound to last.
            itemCb.setOnClickListener {
                eventsRelay.accept(UIEvent.SelectionToggled(item.subcategoryId))
                eventsRelay.accept(UIEvent.SelectionToggledFilter(item))
            }
        }
    }
}
