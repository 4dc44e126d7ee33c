/*
 * Shows a list of tickets in a RecyclerView, with an optional loading row. getItemViewType maps
 * each item's class to a view type, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts the item to that holder's type. Row clicks go into a relay that callers
 * read through events. Attach and detach callbacks are forwarded to holders that extend
 * BaseViewHolder.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.TicketVO
import com.meldalor.utils.asHtml
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class TicketsAdapter(
    private val context: Context,
    val rx: RxEnvironment,
    val dateFormatFactory: DateFormatFactory,
    val currencyFormatter: CurrencyFormatter
) : BaseAdapter<TicketVO, RecyclerView.ViewHolder>() {

    companion object {

        const val TYPE_SIMPLE = 0

        const val TYPE_LOADING = 1
    }

    /**
     * A PublishRelay delivers only to subscribers present at emit time, so clicks made before
     * anyone subscribes are dropped.
     */
    internal val eventsRelay = PublishRelay.create<Event>()!!

    /**
     * The cast hides accept, so outside code can read events but cannot push them.
     */
    val events get() = eventsRelay as Observable<Event>

    init {
        // Stable ids come from getItemId, which returns the position itself, so the row at
        // position 3 always has id 3 whatever ticket it holds.
        setHasStableIds(true)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TicketsAdapter.BaseViewHolder<*> -> holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is TicketsAdapter.BaseViewHolder<*> -> holder.onDetach()
        }
    }

    /**
     * Any BaseStatus subtype gives view type 0, and LoadingView gives 1.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is TicketVO.BaseStatus -> TYPE_SIMPLE
        is TicketVO.LoadingView -> TYPE_LOADING
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_SIMPLE -> SimpleViewHolder(parent)
        TYPE_LOADING -> LoadingViewHolder(parent)
        else -> throw IllegalStateException("View type $viewType is not supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast matches the holder because the holder was created for the view type derived
        // from the class of the item at this position.
        when (holder) {
            is SimpleViewHolder -> holder.bind(item as TicketVO.BaseStatus)
            is LoadingViewHolder -> holder.bind(item as TicketVO.LoadingView)
        }
    }

    override fun getItemId(position: Int) = position.toLong()

    /* =======================
    * View holders
    */

    abstract inner class BaseViewHolder<I : TicketVO>(
        parent: ViewGroup,
        @LayoutRes layoutResId: Int
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(layoutResId, parent, false)
    ) {

        internal abstract fun bind(item: I)

        internal open fun onAttach() {
        }

        internal open fun onDetach() {
        }
    }

    inner class SimpleViewHolder(parent: ViewGroup) : TicketsAdapter.BaseViewHolder<TicketVO.BaseStatus>(parent, R.layout.vh_ticket) {

        /**
         * These getters call findViewById on every access rather than caching the view.
         */
        private val market get() = itemView.findViewById<TextView>(R.id.vh_ticket_marker)

        private val timestamp get() = itemView.findViewById<TextView>(R.id.vh_ticket_data)

        private val compositeTitle get() = itemView.findViewById<TextView>(R.id.vh_ticket_composite_title)

        private val icon get() = itemView.findViewById<ImageView>(R.id.vh_ticket_icon)

        override fun bind(item: TicketVO.BaseStatus) {
            market.text = item.marker
            timestamp.text = dateFormatFactory.getDateTimeWithoutYear().format(item.timestamp)
            compositeTitle.text = context.getString(R.string.ticket_type_and_theme, item.title, item.category).asHtml()

            // Processing and Active share one icon; a BaseStatus subtype not listed here makes
            // bind throw.
            val iconRes = when (item) {
                is TicketVO.Processing -> R.drawable.withdraw_active
                is TicketVO.Draft -> R.drawable.withdraw_draft
                is TicketVO.Closed -> R.drawable.withdraw_ok
                is TicketVO.Active -> R.drawable.withdraw_active
                else -> throw IllegalStateException("Unsupported status for mainData")
            }
            icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes))

            // The listener is set again on every bind, so a recycled row reports the ticket it now
            // shows.
            itemView.setOnClickListener { eventsRelay.accept(Event.Click(item)) }
        }
    }

    inner class LoadingViewHolder(parent: ViewGroup) : TicketsAdapter.BaseViewHolder<TicketVO.LoadingView>(parent, R.layout.vh_loading) {

        /**
         * The loading row shows only its static layout, so there is nothing to bind.
         */
        override fun bind(item: TicketVO.LoadingView) = Unit
    }

    sealed class Event : Serializable {

        /**
         * Carries the clicked ticket to subscribers of events.
         */
        data class Click(val data: TicketVO.BaseStatus) : Event()
    }
}
