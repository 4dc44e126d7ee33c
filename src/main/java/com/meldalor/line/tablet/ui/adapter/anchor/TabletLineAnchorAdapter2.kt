/*
 * Shows anchor items in a RecyclerView, one TabletAnchorViewHolder per row, and funnels every row
 * click into a single shared relay that callers observe through uiEvents. Diffing between the
 * current and new lists is delegated to TabletLineAnchorDiffCallback.
 */
package com.meldalor.line.tablet.ui.adapter.anchor

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.line.tablet.ui.adapter.anchor.viewholder.TabletAnchorViewHolder
import com.meldalor.line.tablet.ui.vo.TabletLineUIEvent
import com.meldalor.line.tablet.ui.vo.anchor.TabletLineAnchorVO
import com.meldalor.line.tablet.ui.vo.diff.TabletLineAnchorDiffCallback
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class TabletLineAnchorAdapter2: BaseAdapter<Any, RecyclerView.ViewHolder>() {

    /**
     * PublishRelay hands each event only to subscribers present at that moment and never
     * terminates; exposing it as an Observable keeps outside code from pushing events.
     */
    private val rxEvents: Relay<TabletLineUIEvent> = PublishRelay.create<TabletLineUIEvent>()
    val uiEvents: Observable<TabletLineUIEvent> = rxEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TabletAnchorViewHolder(
            parent,
            rxEvents
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every item must be a TabletLineAnchorVO, or this cast throws.
        val item = items[position] as TabletLineAnchorVO
        (holder as TabletAnchorViewHolder).bind(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun createDiffCallback(newItems: List<Any>): DiffUtil.Callback =
        TabletLineAnchorDiffCallback(items as List<TabletLineAnchorVO>, newItems as List<TabletLineAnchorVO>)
}
