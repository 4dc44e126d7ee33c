/*
 * Base RecyclerView adapter for pickable slots. Calling update replaces the whole item list and
 * redraws it, subclasses bind each item into the shared SlotPicker, and taps on a row are
 * published as Select events on rxUiEvents. Selection is never changed here: a subscriber must
 * push a new list through update to move the highlight.
 */
package com.meldalor.process.ident.identprocess.remote.ui.adapter.remoteident

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.meldalor.R
import com.meldalor.process.ident.identprocess.remote.ui.widget.SlotPicker
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

abstract class BaseSlotSelectAdapter<I> constructor(
    protected val context: Context
) : RecyclerView.Adapter<BaseSlotSelectAdapter<I>.BaseSlotViewHolder>() {

    /**
     * PublishRelay delivers only to current subscribers and never terminates, so taps made before
     * anyone subscribes are dropped.
     */
    private val _rxUiEvents: Relay<UIEvent<I>> = PublishRelay.create()
    val rxUiEvents: Observable<UIEvent<I>>
        get() = _rxUiEvents

    private var items: MutableList<I> = mutableListOf()

    fun update(newItems: List<I>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseSlotViewHolder, position: Int) = holder.bind(items[position])

    inner abstract class BaseSlotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        protected val slotView: SlotPicker = itemView.findViewById(R.id.vh_base_slot_item_picker)

        init {
            itemView.setOnClickListener {
                // The position is unknown while a data change is pending layout
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The item is read from the adapter's current list, so a tap made after update
                    // resolves against the new items.
                    _rxUiEvents.accept(UIEvent.Select(items[adapterPosition]))
                }
            }
        }

        abstract fun bind(item: I)
    }

    sealed class UIEvent<I> {
        class Select<I>(val item: I) : UIEvent<I>()
    }
}
