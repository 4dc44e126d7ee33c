/*
 * Shows superexpress elements in a RecyclerView, mixing tournament header rows with game rows that
 * carry an outcome selector. getItemViewType maps each element subtype to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder casts the item at that
 * position back to that subtype. When the user picks an outcome, the row writes the new state into
 * its item and emits an OutcomeChanged event through events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.SuperexpressElementVO
import com.meldalor.ui.view.custom.view.SuperexpressOutcomeSelector
import com.meldalor.utils.DisciplineUtils
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class SuperexpressAdapter(private val context: Context)
    : BaseAdapter<SuperexpressElementVO, RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_HEADER = 1
    }

    /**
     * Private, so only the holders can emit; outside code subscribes to events. A PublishRelay
     * passes on only values accepted after subscribing and never terminates.
     */
    private val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    val events: Observable<UIEvent> = eventsRelay

    override fun getItemViewType(position: Int): Int {
        // Each element subtype maps to exactly one view type, and the create and bind steps rely
        // on that pairing.
        return when (items[position]) {
            is SuperexpressElementVO.Item -> TYPE_ITEM
            is SuperexpressElementVO.Header -> TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants throws, so a new element subtype also needs a
        // holder here.
        return when (viewType) {
            TYPE_ITEM -> ItemViewHolder(parent)
            TYPE_HEADER -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException("${this::class.java.canonicalName} does not support view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because the holder was created from the view type of the item at this
        // same position.
        when (holder) {
            is ItemViewHolder -> holder.bind(items[position] as SuperexpressElementVO.Item)
            is HeaderViewHolder -> holder.bind(items[position] as SuperexpressElementVO.Header)
        }
    }

    /**
     * Only header rows are reported to BaseAdapter as sticky.
     */
    override fun isStickyHeader(viewType: Int) = viewType == TYPE_HEADER

    inner class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.vh_superexpress_item, parent, false)) {

        private val gameDateTv: TextView = itemView.findViewById(R.id.vh_item_superexpress_game_date)
        private val gameNameTv: TextView = itemView.findViewById(R.id.vh_item_superexpress_game_name)
        private val gameOutcomeSelector: SuperexpressOutcomeSelector = itemView.findViewById(R.id.vh_item_superexpress_game_outcome_selector)

        fun bind(item: SuperexpressElementVO.Item) {
            val game = item.game

            gameNameTv.text = game.name
            gameDateTv.text = item.startTime

            gameOutcomeSelector.state = item.state
            gameOutcomeSelector.extras = item.extras
            // The listener is replaced on every bind, so a recycled holder reports changes only
            // for its current item. Writing the state back into the item lets a later rebind after
            // scrolling show the chosen outcome. The event carries item.index, not the adapter
            // position.
            gameOutcomeSelector.onStateChanged = {
                item.state = it
                eventsRelay.accept(UIEvent.OutcomeChanged(item.index, it))
            }
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.vh_superexpress_header, parent, false)) {

        private val tournamentNameTv: TextView = itemView.findViewById(R.id.vh_header_superexpress_tournament_name)

        fun bind(item: SuperexpressElementVO.Header) {
            // The background colour comes from the header's discipline id.
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            tournamentNameTv.text = item.title
        }
    }

    /**
     * Serializable, so an event can be stored in a Bundle or other serialized state.
     */
    sealed class UIEvent : Serializable {
        class OutcomeChanged(val index: Int, val state: Int) : UIEvent()
    }
}
