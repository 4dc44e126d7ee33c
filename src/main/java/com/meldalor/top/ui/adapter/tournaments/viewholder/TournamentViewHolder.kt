/*
 * Row holder for one tournament: bind styles the row by its selection flag and sets a click
 * listener that sends SelectTournament with the item's discipline ID and ID to the consumer
 * supplied by the adapter.
 */
package com.meldalor.top.ui.adapter.tournaments.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopTournamentVO
import io.reactivex.functions.Consumer

class TournamentViewHolder(
    parent: ViewGroup,
    private val uiEventsConsumer: Consumer<InternalTopUIEvent>
) : RecyclerView.ViewHolder(ViewCreator(parent).createView()) {

    fun bind(vo: TopTournamentVO) {
        if (vo.isSelected) {
            applySelectedStyle()
        } else {
            applyDeselectedStyle()
        }

        // The listener is replaced on every bind, so a recycled row reports the tournament it
        // currently shows, not one it showed earlier.
        itemView.setOnClickListener {
            uiEventsConsumer.accept(InternalTopUIEvent.SelectTournament(vo.disciplineID, vo.id))
        }
    }

    private fun applySelectedStyle() = Unit
    private fun applyDeselectedStyle() = Unit

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        override fun createView(): View =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_top_tournament, parent, false)
    }
}
