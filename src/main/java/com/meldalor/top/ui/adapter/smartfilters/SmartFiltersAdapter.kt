/*
 * Backs a RecyclerView of TopSmartFilter items; every created SmartFilterViewHolder gets the same
 * relay, so events from any row reach whoever observes rxUiEvents.
 */
package com.meldalor.top.ui.adapter.smartfilters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.top.ui.adapter.smartfilters.viewholder.SmartFilterViewHolder
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopSmartFilter
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class SmartFiltersAdapter : BaseAdapter<TopSmartFilter, RecyclerView.ViewHolder>() {

    private val _rxUiEvents: Relay<InternalTopUIEvent> = PublishRelay.create()
    /**
     * Exposed only as an Observable so callers can subscribe but not push; a PublishRelay replays
     * nothing, so events sent before anyone subscribes are lost.
     */
    val rxUiEvents: Observable<InternalTopUIEvent> = _rxUiEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SmartFilterViewHolder(parent, _rxUiEvents)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }
}
