/*
 * Shows each subcategory of betting quotes as a card in a RecyclerView and builds every card's
 * views in code with Anko instead of XML. The kind of subcategory and its quote count choose the
 * view type. That type picks one of three holder/view pairs, and each pair's bind fills its fixed
 * text views. Every cell then goes through updateCell, which sets the cell's dimming, its change
 * highlight and a throttled click action. The action gets the holder and the quote, and the holder
 * exposes the adapter that owns eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.core.ui.vo.Change
import com.meldalor.data.vo.SubcategoryVO
import com.meldalor.sdk.line.model.Quote
import com.meldalor.utils.getColorCompat
import com.meldalor.core.ui.listener.setOnClickListenerWithThrottle
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import java.util.Locale

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dimen
import org.jetbrains.anko.dip
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent
import com.meldalor.core.ui.view.adapter.BaseAdapter

class LineEventQuotesAdapter(private val context: Context) : BaseAdapter<SubcategoryVO, LineEventQuotesAdapter.AbstractSubcategoryViewHolder<out LineEventQuotesAdapter.AbstractSubcategoryView>>() {

    init {
        // The ids come from getItemId, so they must be unique among the current items for
        // stable-id animations and recycling to work.
        setHasStableIds(true)
    }

    /**
     * A PublishRelay only passes on values emitted after a subscriber joins, and it never
     * terminates, so a subscriber is not cut off by an error.
     */
    internal val eventsRelay = PublishRelay.create<QuoteEvent>()

    /** Emits actions for all nested items. */
    val events: Observable<QuoteEvent>
        get() = eventsRelay

    override fun getItemId(position: Int): Long {
        // The id depends only on the subcategory and not on eventId, so the same subcategory shown
        // for two events gets the same id.
        return items[position].subcategory.id.toLong()
    }

    // Two-quote hand and total subcategories get their own layouts; otherwise the view type is the quote count.
    override fun getItemViewType(position: Int): Int {
        val subcategory = items[position].subcategory
        return when {
            // Both special types need exactly two quotes. A hand subcategory with three quotes
            // falls to the else branch and gets type 3, which means a general card with three
            // cells. An empty subcategory gets type 0.
            subcategory.isHand && subcategory.quotes.size == 2 -> TYPE_HAND
            subcategory.isTotal && subcategory.quotes.size == 2 -> TYPE_TOTAL
            else -> subcategory.quotes.size
        }
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): AbstractSubcategoryViewHolder<out LineEventQuotesAdapter.AbstractSubcategoryView> {

        return when (viewType) {
            // The views are built from the parent's context so they pick up the parent's theme,
            // while the holders' text lookups use the adapter's context.
            TYPE_HAND -> HandSubcategoryViewHolder(HandSubcategoryView(parent.context))
            TYPE_TOTAL -> TotalSubcategoryViewHolder(TotalSubcategoryView(parent.context))
            else -> GeneralSubcategoryViewHolder(GeneralSubcategoryView(parent.context, viewType))
        }
    }

    override fun onBindViewHolder(holder: AbstractSubcategoryViewHolder<out LineEventQuotesAdapter.AbstractSubcategoryView>, position: Int) {
        val subcategoryVO = items[position]
        // Every bind fully rewrites the recycled holder's texts, colours and click action, so
        // nothing is left over from the subcategory it showed before.
        holder.bind(subcategoryVO)
    }

    fun update(newItems: List<SubcategoryVO>) {
        // Passes a null diff to BaseAdapter's update, so any change animation is left to that
        // class's handling of a missing diff.
        update(newItems, diff = null)
    }

    /**
     * Matches an old row to a new one only when both eventId and subcategory id agree.
     */
    private inner class DiffCallback(
            private val oldItems: List<SubcategoryVO>,
            private val newItems: List<SubcategoryVO>)
        : DiffUtil.Callback() {

        override fun getOldListSize() = oldItems.size
        override fun getNewListSize() = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            return oldItem.eventId == newItem.eventId
                    && oldItem.subcategory.id == newItem.subcategory.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Always reports a change, so every matched row is rebound, which refreshes the quote
            // values and highlights.
            return false
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // No payload, so rebinding a matched row goes through the full bind instead of a
            // partial update.
            return null
        }
    }

    /**
     * The generic view type lets each subclass reach its own view's typed fields through
     * subcategoryView without casting.
     */
    abstract inner class AbstractSubcategoryViewHolder<V : AbstractSubcategoryView>(
            val subcategoryView: V)
        : RecyclerView.ViewHolder(subcategoryView) {
        /**
         * The adapter that the holder belongs to.
         */
        val adapter: LineEventQuotesAdapter
            get() = this@LineEventQuotesAdapter


        abstract fun bind(subcategoryVO: SubcategoryVO)

        /**
         * Called for each quote cell on every bind. A new click action replaces the one left by
         * the previous binding of the recycled container.
         */
        protected fun updateCell(subcategoryVO: SubcategoryVO, quote: Quote,
                                 parameterTv: TextView, valueTv: TextView, parameterAndValueContainer: View) {
            parameterAndValueContainer.setOnClickListenerWithThrottle(
                    action = LineEventQuotesAdapterAbstractSubcategoryViewHolderUpdateCellClosure(this, quote))

            // Blocked quotes are drawn at 60% opacity but keep their click action.
            val alpha = if (quote.isBlocked) 0.6f else 1f
            parameterTv.alpha = alpha
            valueTv.alpha = alpha

            // A quote with no entry in the change map gets a transparent background, and its text
            // colours are reset to black.
            val quoteChangeVO = subcategoryVO.changeVO?.quoteChangeVOs?.get(quote.id)
            if (quoteChangeVO == null) {
                parameterAndValueContainer.setBackgroundResource(android.R.color.transparent)
                parameterTv.setTextColor(Color.BLACK)
                valueTv.setTextColor(Color.BLACK)

            } else {
                // The UP, DOWN and NONE branches set only the value text colour and leave the
                // parameter colour as it is.
                when (quoteChangeVO.valueChange) {
                    Change.UP -> {
                        parameterAndValueContainer.setBackgroundResource(R.color.quote_up_bg_highlight)
                        // Colours are looked up through the adapter's context, which the
                        // constructor passed in.
                        valueTv.textColor = ContextCompat.getColor(context, R.color.quote_up_text_color)

                    }
                    Change.DOWN -> {
                        parameterAndValueContainer.setBackgroundResource(R.color.quote_down_bg_highlight)
                        valueTv.textColor = ContextCompat.getColor(context, R.color.quote_down_text_color)
                    }
                    Change.NONE -> {
                        parameterAndValueContainer.setBackgroundResource(android.R.color.transparent)
                        valueTv.textColor = ContextCompat.getColor(context, R.color.primary_text_dark)
                    }
                }

            }
        }
    }

    private inner class TotalSubcategoryViewHolder(itemView: TotalSubcategoryView) : LineEventQuotesAdapter.AbstractSubcategoryViewHolder<TotalSubcategoryView>(itemView) {

        override fun bind(subcategoryVO: SubcategoryVO) {
            // Indexes 0 and 1 are safe because TYPE_TOTAL is only chosen when there are exactly
            // two quotes. The header uses the subcategory name and the first quote's param.
            subcategoryView.headerTv.text = context.getString(R.string.event_lineup_title_total, subcategoryVO.subcategory.name, subcategoryVO.subcategory.quotes[0].param)

            val quote = subcategoryVO.subcategory.quotes[0]
            subcategoryView.param1Tv.text = when (quote.id) {
                // Quotes with id 930 or 931 show a short string resource as their label; other
                // quotes show their own name.
                930 -> context.resources.getString(R.string.quote_over_short)
                931 -> context.resources.getString(R.string.quote_under_short)
                else -> quote.name
            }
            // Locale.US keeps a dot as the decimal separator on every device, so a value of 1.5
            // shows as "1.50".
            subcategoryView.value1Tv.text = String.format(Locale.US, "%.2f", quote.value)
            updateCell(subcategoryVO, quote, subcategoryView.param1Tv, subcategoryView.value1Tv, subcategoryView.content1View)

            val quote1 = subcategoryVO.subcategory.quotes[1]
            subcategoryView.param2Tv.text = when (quote1.id) {
                930 -> context.resources.getString(R.string.quote_over_short)
                931 -> context.resources.getString(R.string.quote_under_short)
                else -> quote1.name
            }
            subcategoryView.value2Tv.text = String.format(Locale.US, "%.2f", quote1.value)
            updateCell(subcategoryVO, quote1, subcategoryView.param2Tv, subcategoryView.value2Tv, subcategoryView.content2View)
        }
    }

    private inner class HandSubcategoryViewHolder(itemView: HandSubcategoryView) : LineEventQuotesAdapter.AbstractSubcategoryViewHolder<HandSubcategoryView>(itemView) {

        /**
         * Unlike the total card, each of the two cells has its own header, built from the
         * subcategory name and that quote's own param. The cell label comes from cartQuoteName.
         */
        override fun bind(subcategoryVO: SubcategoryVO) {
            val quote = subcategoryVO.subcategory.quotes[0]
            subcategoryView.header1Tv.text = context.getString(R.string.event_lineup_title_hand, subcategoryVO.subcategory.name, quote.param)
            subcategoryView.param1Tv.text = quote.cartQuoteName
            subcategoryView.value1Tv.text = String.format(Locale.US, "%.2f", quote.value)
            updateCell(subcategoryVO, quote, subcategoryView.param1Tv, subcategoryView.value1Tv, subcategoryView.content1View)

            val quote1 = subcategoryVO.subcategory.quotes[1]
            subcategoryView.header2Tv.text = context.getString(R.string.event_lineup_title_hand, subcategoryVO.subcategory.name, quote1.param)
            subcategoryView.param2Tv.text = quote1.cartQuoteName
            subcategoryView.value2Tv.text = String.format(Locale.US, "%.2f", quote1.value)
            updateCell(subcategoryVO, quote1, subcategoryView.param2Tv, subcategoryView.value2Tv, subcategoryView.content2View)
        }
    }

    private inner class GeneralSubcategoryViewHolder(itemView: GeneralSubcategoryView) : LineEventQuotesAdapter.AbstractSubcategoryViewHolder<GeneralSubcategoryView>(itemView) {

        override fun bind(subcategoryVO: SubcategoryVO) {
            subcategoryView.headerTv.text = subcategoryVO.subcategory.name

            // The view was built with exactly as many cells as the view type, which equals the
            // quote count, so each index has a cell. A mismatch would make getContent throw.
            subcategoryVO.subcategory.quotes.forEachIndexed { index, quote ->
                val cellViews = subcategoryView.getContent(index).also {
                    // A subtitle shows only its name and an empty value, but it still goes through
                    // updateCell, so it gets a click action and colours too.
                    if (quote.isSubtitle) {
                        it.parameterTv.text = quote.name
                        it.valueTv.text = ""
                    } else {
                        it.parameterTv.text = quote.name
                        it.valueTv.text = String.format(Locale.US, "%.2f", quote.value)
                    }
                }
                updateCell(subcategoryVO, quote, cellViews.parameterTv, cellViews.valueTv, cellViews.view)
            }
        }
    }

    /**
     * Bundles a detached header text view so callers can set its layout params before adding it.
     */
    data class Header(val view: TextView)
    data class Content(val view: View,
                       val parameterTv: TextView,
                       val valueTv: TextView)

    abstract inner class AbstractSubcategoryView @JvmOverloads constructor(
            context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = R.attr.cardViewStyle) : androidx.cardview.widget.CardView(context, attrs, defStyleAttr) {

        init {
            // Adds padding inside the card for its shadow, so neighbouring cards don't overlap.
            useCompatPadding = true
        }

        protected fun createHeader() = Header(TextView(context).apply {
            minimumWidth = dimen(R.dimen.quotes_nested_cell_width)
            minimumHeight = dip(14)
            backgroundResource = R.color.quotes_nested_list_header_bg
            textSizeDimen = R.dimen.quotes_nested_cell_text_size_title
            textColor = context.getColorCompat(R.color.primary_text_light)
            setTypeface(typeface, Typeface.BOLD)
            gravity = Gravity.START
            // Not clickable, so header taps are not taken as cell clicks.
            isClickable = false
        })

        /**
         * The lateinit locals are assigned inside the linearLayout builder. The builder runs
         * before the return, so both are set by the time the Content is built.
         */
        protected fun createContent(): Content {
            lateinit var parameterTv: TextView
            lateinit var valueTv: TextView
            val view = context.linearLayout {
                minimumWidth = dimen(R.dimen.quotes_nested_cell_width)
                minimumHeight = dip(26)
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // The divider is drawn only between the parameter and value text views.
                dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_nested_quote_horizontal)

                parameterTv = textView {
                    textSizeDimen = R.dimen.quotes_nested_cell_text_size_value
                    textColor = context.getColorCompat(R.color.primary_text_dark)
                    isClickable = false
                }.lparams(width = 0, height = wrapContent, weight = 1f)

                valueTv = textView {
                    textSizeDimen = R.dimen.quotes_nested_cell_text_size_value
                    textColor = context.getColorCompat(R.color.primary_text_dark)
                    typeface = Typeface.DEFAULT_BOLD
                    // Neither text view is clickable, so taps reach the row, which gets the click
                    // action in updateCell.
                    isClickable = false
                }
            }
            // Callers attach the returned row with addView and keep its text views for binding.
            return Content(view, parameterTv, valueTv)
        }
    }

    /**
     * Lays out a full-width header above one row holding two cells of content width, filled by
     * TotalSubcategoryViewHolder.
     */
    private inner class TotalSubcategoryView(context: Context) : AbstractSubcategoryView(context) {
        lateinit var headerTv: TextView
        lateinit var value1Tv: TextView
        lateinit var param1Tv: TextView
        lateinit var value2Tv: TextView
        lateinit var param2Tv: TextView
        lateinit var content1View: View
        lateinit var content2View: View

        init {
            verticalLayout {
                // createHeader returns a detached view, so layout params are set first and then it
                // is added to the vertical layout by hand.
                headerTv = createHeader().view.lparams(matchParent, wrapContent).apply {
                    setPadding(dip(8), dip(2), 0, dip(2))
                }.also { addView(it) }
                linearLayout {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_quote_simple_table)
                    // Inside apply the receiver is the Content, so addView goes to the enclosing
                    // horizontal row and the fields are filled from the Content's views.
                    createContent().apply {
                        view.lparams(wrapContent, wrapContent).apply {
                            setPadding(dip(8), dip(4), dip(4), dip(4))
                        }
                        value1Tv = valueTv
                        param1Tv = parameterTv
                        content1View = view
                        addView(view)
                    }
                    createContent().apply {
                        view.lparams(wrapContent, wrapContent).apply {
                            setPadding(dip(8), dip(4), dip(4), dip(4))
                        }
                        value2Tv = valueTv
                        param2Tv = parameterTv
                        content2View = view
                        addView(view)
                    }
                }
            }
        }
    }

    /**
     * Two headers side by side above two cells. Each header and each cell has weight 1, so a
     * header lines up above its own cell.
     */
    private inner class HandSubcategoryView(context: Context) : AbstractSubcategoryView(context) {
        lateinit var header1Tv: TextView
        lateinit var header2Tv: TextView
        lateinit var value1Tv: TextView
        lateinit var param1Tv: TextView
        lateinit var value2Tv: TextView
        lateinit var param2Tv: TextView
        lateinit var content1View: View
        lateinit var content2View: View

        init {
            verticalLayout {
                linearLayout {
                    // Zero width with weight 1 splits the header row evenly between the two
                    // headers.
                    header1Tv = createHeader().view.lparams(0, wrapContent, 1f).apply {
                        setPadding(dip(8), dip(2), 0, dip(2))
                    }.also { addView(it) }
                    header2Tv = createHeader().view.lparams(0, wrapContent, 1f).apply {
                        setPadding(dip(8), dip(2), 0, dip(2))
                    }.also { addView(it) }
                }
                linearLayout {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_quote_simple_table)
                    createContent().apply {
                        // Same weighting as the headers, so each cell has the width of the header
                        // above it.
                        view.lparams(0, wrapContent, 1f).apply {
                            setPadding(dip(8), dip(4), dip(4), dip(4))
                        }
                        value1Tv = valueTv
                        param1Tv = parameterTv
                        content1View = view
                        addView(view)
                    }
                    createContent().apply {
                        view.lparams(0, wrapContent, 1f).apply {
                            setPadding(dip(8), dip(4), dip(4), dip(4))
                        }
                        value2Tv = valueTv
                        param2Tv = parameterTv
                        content2View = view
                        addView(view)
                    }
                }
            }
        }
    }

    /**
     * size is the cell count, fixed when the view is built, and the view type makes the holder
     * reuse only views of that count.
     */
    private inner class GeneralSubcategoryView(context: Context, private val size: Int) : AbstractSubcategoryView(context) {
        lateinit var headerTv: TextView
        /**
         * Holds the cells by index from 0 to size − 1, filled once in init.
         */
        private val contents = HashMap<Int, Content>()

        fun getContent(position: Int): Content =
                contents[position] ?: throw IndexOutOfBoundsException("index=$position, size=$size")

        init {
            verticalLayout {
                headerTv = createHeader().view.lparams(matchParent, wrapContent).apply {
                    setPadding(dip(8), dip(2), 0, dip(2))
                }.also { addView(it) }
                linearLayout {
                    showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_quote_simple_table)
                    (0 until size).forEach { index ->
                        createContent().apply {
                            view.lparams(wrapContent, wrapContent).apply {
                                setPadding(dip(8), dip(4), dip(4), dip(4))
                            }
                            contents[index] = this
                            addView(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sealed, so subscribers to events can match every case in an exhaustive when. ItemClicked
     * carries the quote whose cell was tapped.
     */
    sealed class QuoteEvent : Serializable {
        class ItemClicked(val quote: Quote) : QuoteEvent()
    }

    private companion object {
        /**
         * Negative constants cannot clash with the view types taken from quote counts, which are
         * zero or more.
         */
        const val TYPE_HAND = -1
        const val TYPE_TOTAL = -2
    }
}
