package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineTournamentVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import io.reactivex.Observable
import java.io.Serializable

/**
 * The tournaments of the line under their disciplines' headers: a click opens a tournament, a long
 * click selects it.
 */
class LineTournamentsAdapter(
        private val context: Context,
        lineType: LineType
) : LineBaseAdapter<LineTournamentVO, LineTournamentsAdapter.BaseHolder>(lineType) {

    sealed class UIEvent : Serializable {
        class TournamentClicked(val tournament: LineTournamentVO) : UIEvent()
        class TournamentSelectionToggled(val tournament: LineTournamentVO) : UIEvent()
    }

    internal val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    val events: Observable<UIEvent>
        get() = eventsRelay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        TYPE_ITEM -> ItemViewHolder(parent)
        TYPE_HEADER -> HeaderViewHolder(parent)
        else -> throw IllegalArgumentException("${javaClass.canonicalName} does not support view type $viewType")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(items[position] as LineElementVO.Item<LineTournamentVO>)
            is HeaderViewHolder -> holder.bind(items[position] as LineElementVO.Header<LineTournamentVO>)
        }
    }

    abstract inner class BaseHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false))

    inner class ItemViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_item) {
        private val iconIv: ImageView = itemView.findViewById(R.id.vh_line_element_item_icon)
        private val nameTv: TextView = itemView.findViewById(R.id.vh_line_element_item_name)
        private val selectionIv: ImageView = itemView.findViewById(R.id.vh_line_element_item_selection)

        fun bind(item: LineElementVO.Item<LineTournamentVO>) {
            val tournament = item.item
            iconIv.setImageResource(DisciplineUtils.iconResId(tournament.tournament.disciplineId))
            nameTv.text = tournament.tournament.name
            selectionIv.gone()
            itemView.setOnClickListener { eventsRelay.accept(UIEvent.TournamentClicked(tournament)) }
            itemView.setOnLongClickListener {
                eventsRelay.accept(UIEvent.TournamentSelectionToggled(tournament))
                true
            }
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_line_element_header_title)

        fun bind(item: LineElementVO.Header<LineTournamentVO>) {
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            titleTv.text = item.title
        }
    }
}
