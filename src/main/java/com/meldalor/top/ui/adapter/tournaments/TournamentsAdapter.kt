/*
 * Backs a RecyclerView of TopTournamentVO items: each created TournamentViewHolder shares one
 * relay, is bound to the item at its position, and pushes tournament selections that observers of
 * rxUiEvents receive.
 */
package com.meldalor.top.ui.adapter.tournaments

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.top.ui.adapter.tournaments.viewholder.TournamentViewHolder
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopTournamentVO
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable

class TournamentsAdapter : BaseAdapter<TopTournamentVO, RecyclerView.ViewHolder>() {

    private val _rxUiEvents: Relay<InternalTopUIEvent> = PublishRelay.create()
    val rxUiEvents: Observable<InternalTopUIEvent> = _rxUiEvents

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TournamentViewHolder(parent, _rxUiEvents)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TournamentViewHolder).bind(items[position])
    }
}
