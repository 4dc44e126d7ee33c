/*
 * Shows a lineup table in a RecyclerView, turning each LineupTableRowVO row into one of four
 * holder kinds and reporting quote taps as events. getItemViewType maps each row's subclass to a
 * type constant, onCreateViewHolder inflates the matching holder for that constant, and
 * onBindViewHolder casts the row back according to the holder's kind. The three quote holders
 * share bindQuoteToView, which pushes QuoteClicked into the adapter's relay that callers observe
 * through events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.vo.LineupTableRowVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.ui.view.custom.view.LineupQuoteView
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class EventSubcategoryAdapter(
        private val context: Context
) : BaseAdapter<LineupTableRowVO, RecyclerView.ViewHolder>() {

    /**
     * These numbers link getItemViewType to onCreateViewHolder; each must stay unique, or a row
     * would be inflated with another row's layout and its cast in onBindViewHolder would fail.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_SINGLE_QUOTE = 1
        private const val TYPE_DOUBLE_QUOTE = 2
        private const val TYPE_SINGLE_WITH_HEADER = 3
    }

    // region Events
    internal val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    /**
     * Exposed as Observable so subscribers can only read; a PublishRelay replays nothing, so taps
     * made before subscribing are lost, and it never sends an error or completion.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay
    // endregion

    // region ViewType
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while it covers every subclass of the
        // sealed row type; adding a row kind forces a new constant here. Example: a
        // SingleQuoteWithHeaderVO gives 3.
        return when (items[position]) {
            is LineupTableRowVO.HeaderVO -> TYPE_HEADER
            is LineupTableRowVO.SingleQuoteVO -> TYPE_SINGLE_QUOTE
            is LineupTableRowVO.DoubleQuoteVO -> TYPE_DOUBLE_QUOTE
            is LineupTableRowVO.SingleQuoteWithHeaderVO -> TYPE_SINGLE_WITH_HEADER
        }
    }
    // endregion

    // region Create / Bind
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderHolder(parent, R.layout.vh_lineup_quote_header)
        TYPE_SINGLE_QUOTE -> SingleQuoteHolder(parent, R.layout.vh_lineup_quote_single)
        TYPE_DOUBLE_QUOTE -> DoubleQuoteHolder(parent, R.layout.vh_lineup_quote_double)
        TYPE_SINGLE_WITH_HEADER -> SingleQuoteWithHeaderHolder(parent, R.layout.vh_lineup_quote_single_with_header)
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    /**
     * Each cast relies on the holder having been created from this same position's view type; for
     * type 3 the SingleQuoteWithHeaderHolder casts the row to SingleQuoteWithHeaderVO, and any
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is HeaderHolder -> holder.bind(items[position] as LineupTableRowVO.HeaderVO)
        is SingleQuoteHolder -> holder.bind(items[position] as LineupTableRowVO.SingleQuoteVO)
        is SingleQuoteWithHeaderHolder -> holder.bind(items[position] as LineupTableRowVO.SingleQuoteWithHeaderVO)
        is DoubleQuoteHolder -> holder.bind(items[position] as LineupTableRowVO.DoubleQuoteVO)
        else -> throw IllegalArgumentException("Unsupported view holder: ${holder::class.java.canonicalName}")
    }
    // endregion

    // region Holders
    abstract inner class ItemViewHolder<I : LineupTableRowVO>(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        /**
         * The view is inflated with the adapter's context and attachToRoot false, since
         * RecyclerView attaches it itself; bind runs again for recycled holders, so
         * implementations must overwrite every view they touch.
         */
        abstract fun bind(item: I)
    }

    /**
     * Inner so the quote holders can reach the adapter's eventsRelay.
     */
    abstract inner class QuoteViewHolder<I : LineupTableRowVO>(parent: ViewGroup, @LayoutRes layoutResId: Int) :
        ItemViewHolder<I>(parent, layoutResId) {

        protected fun bindQuoteToView(quoteVO: QuoteVO, quoteView: LineupQuoteView) {
            quoteView.vo = quoteVO
            // Recycled holders may still carry a listener from an earlier, unblocked quote, so the
            // else branch clears it; without that, a blocked quote would still send clicks.
            if (!quoteVO.isBlocked) { // click only if not blocked
                quoteView.setOnClickListenerWithThrottle {
                    // The lambda captures the quoteVO bound at this moment, so the event carries
                    // that quote's ids even if the data changes before the tap.
                    eventsRelay.accept(UIEvent.QuoteClicked(quoteVO.eventId, quoteVO.id, quoteVO.paramValue))
                }
            } else {
                quoteView.setOnClickListener(null)
            }
        }
    }

    inner class HeaderHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            ItemViewHolder<LineupTableRowVO.HeaderVO>(parent, layoutResId) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_lineup_quote_header_title)

        override fun bind(item: LineupTableRowVO.HeaderVO) {
            titleTv.text = item.title
        }
    }

    inner class SingleQuoteHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
        QuoteViewHolder<LineupTableRowVO.SingleQuoteVO>(parent, layoutResId) {
        private val quoteView: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_single_quote_view)

        override fun bind(item: LineupTableRowVO.SingleQuoteVO) {
            bindQuoteToView(item.quote, quoteView)
        }
    }

    inner class SingleQuoteWithHeaderHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
        QuoteViewHolder<LineupTableRowVO.SingleQuoteWithHeaderVO>(parent, layoutResId) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_lineup_quote_single_with_header_title)
        private val quoteView: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_single_quote_with_header_view)

        override fun bind(item: LineupTableRowVO.SingleQuoteWithHeaderVO) {
            titleTv.text = item.title
            bindQuoteToView(item.quote, quoteView)
        }
    }

    /**
     * Both quotes are bound independently, so one can be blocked while the other stays clickable.
     */
    inner class DoubleQuoteHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
        QuoteViewHolder<LineupTableRowVO.DoubleQuoteVO>(parent, layoutResId) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_lineup_quote_double_title)
        private val quote1View: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote1_view)
        private val quote2View: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote2_view)

        override fun bind(item: LineupTableRowVO.DoubleQuoteVO) {
            titleTv.text = item.title

            bindQuoteToView(item.quote1, quote1View)
            bindQuoteToView(item.quote2, quote2View)
        }
    }
    // endregion

    // region UIEvent
    sealed class UIEvent : Serializable {
        /**
         * Carries the event id, quote id and paramValue of the tapped quote; quoteParam may be
         * null.
         */
        class QuoteClicked(
                val eventId: Int,
                val quoteId: Int,
                val quoteParam: Int?
        ): EventSubcategoryAdapter.UIEvent()
    }
    // endregion
}
