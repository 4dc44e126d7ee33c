/*
 * Shows a list of results items in a RecyclerView, where each item is a header, an event or a
 * sub-event row. RecyclerView first asks getItemViewType for a type constant, then
 * onCreateViewHolder builds the holder that inflates the matching layout, then onBindViewHolder
 * casts the item and passes it to that holder's bind. All holders share BaseViewHolder, which
 * receives attach and detach calls forwarded by the adapter. Event and sub-event rows share name,
 * score and status binding in BaseEventHolder, and event rows also show a time and a comments
 * line. Header rows are reported as sticky.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ResultsItemVO
import com.meldalor.sdk.results.model.ResultEvent
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ResultsAdapter(
        private val context: Context,
        val rx: RxEnvironment,
        val dateFormatFactory: DateFormatFactory,
        val currencyFormatter: CurrencyFormatter
) : BaseAdapter<ResultsItemVO, RecyclerView.ViewHolder>() {

    /**
     * A PublishRelay passes values only to subscribers present at that moment and never completes
     * or errors, so a late subscriber misses earlier events.
     */
    private val eventsRelay = PublishRelay.create<Event>()

    /**
     * Exposed as a plain Observable so callers can subscribe but cannot push values.
     */
    val events: Observable<Event>
        get() = eventsRelay

    /**
     * Only holders derived from BaseViewHolder get the call, and the default onAttach and onDetach
     * do nothing.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onDetach()
        }
    }

    /**
     * Any ResultsItemVO subtype other than these three throws, so the list must hold only headers,
     * events and sub-events.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ResultsItemVO.Header -> TYPE_HEADER
        is ResultsItemVO.BaseEvent.Event -> TYPE_EVENT
        is ResultsItemVO.BaseEvent.SubEvent -> TYPE_SUB_EVENT
        else -> throw IllegalStateException("Unsupported viewHolder")
    }

    /**
     * The viewType comes from getItemViewType; for example, an Event item gives 1, which creates
     * an EventViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder(parent)
        TYPE_EVENT -> EventViewHolder(parent)
        TYPE_SUB_EVENT -> SubEventViewHolder(parent)
        else -> throw IllegalStateException("View type $viewType is not supported")
    }

    /**
     * The casts hold because the holder was created from the same item's view type; a holder that
     * matches no branch is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(item as ResultsItemVO.Header)
            is EventViewHolder -> holder.bind(item as ResultsItemVO.BaseEvent.Event)
            is SubEventViewHolder -> holder.bind(item as ResultsItemVO.BaseEvent.SubEvent)
        }
    }

    /**
     * Inner so it can inflate with the adapter's context; attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    abstract inner class BaseViewHolder<I : ResultsItemVO>(
            parent: ViewGroup,
            @LayoutRes layoutResId: Int
    ) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        internal open fun onAttach() {
        }

        internal open fun onDetach() {
        }

        internal abstract fun bind(item: I)
    }

    inner class HeaderViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ResultsItemVO.Header>(
            viewGroup,
            R.layout.vh_results_header
    ) {

        private val title: TextView = itemView.findViewById(R.id.vh_results_header_name)

        override fun bind(item: ResultsItemVO.Header) {
            title.text = item.name
            // The background colour is picked by discipline id, converted with toInt before the
            // lookup.
            itemView.setBackgroundColor(ContextCompat.getColor(context, DisciplineUtils.mainColorsResId(item.disciplineId.toInt())))
        }
    }

    /**
     * Subclasses supply the three views, and this bind fills them for both event kinds.
     */
    abstract inner class BaseEventHolder<I : ResultsItemVO.BaseEvent>(
            parent: ViewGroup,
            @LayoutRes layoutResId: Int
    ) : BaseViewHolder<I>(parent, layoutResId) {

        abstract val name: TextView
        abstract val score: TextView
        abstract val state: TextView

        /**
         * Overrides must call super, or the name, score and status would keep values from the item
         * this recycled view showed before.
         */
        @CallSuper
        override fun bind(item: I) {
            name.text = item.name

            // Both branches set visibility because views are reused; a null asString hides the
            // score.
            val score = item.score?.asString()
            if (score != null) {
                this.score.visible()
                this.score.text = score
            } else {
                this.score.gone()
            }

            // CANCELLED and ABANDONED show the same canceled text in the error colour, FINISHED
            // uses the normal text colour, and any other status hides the label.
            when (item.status) {
                ResultEvent.Status.FINISHED -> {
                    state.visible()
                    state.text = state.context.getString(R.string.results_adapter_finished)
                    state.setTextColor(ContextCompat.getColor(state.context, R.color.text))
                }
                ResultEvent.Status.CANCELLED -> {
                    state.visible()
                    state.text = state.context.getString(R.string.results_adapter_canceled)
                    state.setTextColor(ContextCompat.getColor(state.context, R.color.error_color))
                }
                ResultEvent.Status.ABANDONED -> {
                    state.visible()
                    state.text = state.context.getString(R.string.results_adapter_canceled)
                    state.setTextColor(ContextCompat.getColor(state.context, R.color.error_color))
                }
                else -> state.gone()
            }
        }
    }

    /**
     * Adds only its layout and view ids; binding is entirely the base's.
     */
    inner class SubEventViewHolder(parent: ViewGroup) :
            BaseEventHolder<ResultsItemVO.BaseEvent.SubEvent>(
                    parent,
                    R.layout.vh_results_subevent
            ) {

        override val name: TextView = itemView.findViewById(R.id.vh_results_subevent_name)
        override val score: TextView = itemView.findViewById(R.id.vh_results_subevent_score)
        override val state: TextView = itemView.findViewById(R.id.vh_results_subevent_ended_state)

    }

    inner class EventViewHolder(parent: ViewGroup) :
            BaseEventHolder<ResultsItemVO.BaseEvent.Event>(
                    parent,
                    R.layout.vh_results_event
            ) {

        override val name: TextView = itemView.findViewById(R.id.vh_results_event_name)
        override val score: TextView = itemView.findViewById(R.id.vh_results_event_score)
        override val state: TextView = itemView.findViewById(R.id.vh_results_event_ended_state)

        /**
         * These extra views exist only on event rows.
         */
        private val time: TextView = itemView.findViewById(R.id.vh_results_event_time)
        private val comments: TextView = itemView.findViewById(R.id.vh_results_event_comments)

        override fun bind(item: ResultsItemVO.BaseEvent.Event) {
            super.bind(item)
            time.text = dateFormatFactory.getDateTimeWithoutYear().format(item.time)

            // Secondary scores come first, then comments after a space; for example, "(1:0)" and
            // "OT" give "(1:0) OT", while comments alone give " OT" with a leading space, and when
            // both are empty the view is hidden.
            if (item.comments.isNotEmpty() || item.secondaryScores.isNotEmpty()) {
                comments.text = (if (item.secondaryScores.isNotEmpty()) item.secondaryScores else "") +
                        (if (item.comments.isNotEmpty()) " " + item.comments else "")
                comments.visible()
            } else {
                comments.gone()
            }
        }
    }

    /**
     * Only header rows are sticky.
     */
    override fun isStickyHeader(viewType: Int): Boolean = viewType == TYPE_HEADER

    companion object {

        /**
         * These values link getItemViewType to onCreateViewHolder and must stay distinct.
         */
        const val TYPE_HEADER = 0
        const val TYPE_EVENT = 1
        const val TYPE_SUB_EVENT = 2

    }

    /**
     * Click carries the whole item that was tapped.
     */
    sealed class Event : Serializable {

        data class Click(val data: ResultsItemVO) : Event()

    }
}
