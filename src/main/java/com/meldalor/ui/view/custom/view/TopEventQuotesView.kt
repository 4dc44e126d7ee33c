/*
 * Shows the primary subcategories of a betting event in two rows: titles on top and clickable
 * quote views below, weighted so each title spans the quotes it heads. Setting event drives the
 * work. The first set builds the children with createView, and later sets go through updateView,
 * which hands a TopEventQuotesViewUpdateViewClosure to Anko's doAsync. titleViews and
 * lineupQuoteViews keep the built children by key, so updates can reach them without rebuilding.
 * Quote clicks are pushed into eventsRelay and leave through the debounced events stream.
 */
package com.meldalor.ui.view.custom.view

import com.meldalor.utils.lineupQuoteView
import com.meldalor.betting.domain.data.QuoteState
import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.data.vo.SubcategoryVO
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.custom.view.base.BaseFrameLayout
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class TopEventQuotesView : BaseFrameLayout {

    /**
     * Internal so update closures in this package can attach click listeners that push into the
     * same relay.
     */
    internal val eventsRelay = PublishRelay.create<UIEvent>()
    /**
     * A click is emitted only after 600 ms with no further click, so two clicks 200 ms apart yield
     * only the second. Each read of this property builds a new debounced chain over the relay.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay.debounce(600, TimeUnit.MILLISECONDS)

    /**
     * Keyed by subcategory and quote id for split handicap titles, or by subcategory with a null
     * quote id otherwise; only createView fills it.
     */
    internal val titleViews = mutableMapOf<TitleID, TextView>()
    /**
     * Keyed by QuoteVO id, which lets an update swap the shown quote of an existing view without
     * rebuilding it.
     */
    internal val lineupQuoteViews = mutableMapOf<Int, LineupQuoteView>()

    var event: LineEventVO? = null
        set(event) {
            field = event
            // A null event leaves the current children untouched; otherwise only primary
            // subcategories are shown, in the order of orderedSubcategories.
            event?.let {
                refresh(it, it.orderedSubcategories.values.toList().filter { it.isPrimary })
            }
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    /**
     * The first call builds the children synchronously, and every later call defers to updateView.
     */
    private fun refresh(event: LineEventVO, subcategories: List<SubcategoryVO>) {
        if (viewCreated) {
            updateView(event, subcategories)
        } else {
            createView(event, subcategories)
            viewCreated = true
        }
    }

    private var viewCreated = false

    /**
     * Anko's builder adds the layout to this view. Both rows use the total quote count as
     * weightSum, so each quote view gets an equal share and each title covers the quotes below it.
     * For example, a main subcategory with 3 quotes and a handicap with 2 give 5: the main title
     * has weight 3, each handicap title has weight 1, and each of the five quote views has weight
     * 1. Before calling this again, remove the old children and clear both maps.
     */
    internal fun createView(event: LineEventVO, subcategories: List<SubcategoryVO>): LinearLayout {
        val qCount = subcategories.sumBy { it.subcategory.quotes.size }
        return verticalLayout {
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable =
                    ContextCompat.getDrawable(context, R.drawable.divider_top_event_quotes_horizontal)

            linearLayout {
                weightSum = qCount.toFloat()
                gravity = Gravity.CENTER_VERTICAL
                for (vo in subcategories) {
                    // A handicap with exactly two quotes gets one title per quote, because each
                    // quote carries its own parameter; the quote id in the key lets updates find
                    // each title.
                    if (vo.isHand && vo.subcategory.quotes.size == 2) {
                        val quote1 = vo.subcategory.quotes[0]
                        val quote2 = vo.subcategory.quotes[1]
                        textView {
                            textColor = Color.BLACK
                            textSize = 12f
                            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
                            populateTitle(this, vo, quote1.param)
                            layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f).apply {
                                setMargins(0, 0, 0, context.dip(1))
                            }
                            titleViews[TitleID(vo.id, quote1.id)] = this
                        }
                        textView {
                            textColor = Color.BLACK
                            textSize = 12f
                            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
                            populateTitle(this, vo, quote2.param)
                            layoutParams = LinearLayout.LayoutParams(0, wrapContent, 1f).apply {
                                setMargins(0, 0, 0, context.dip(1))
                            }
                            titleViews[TitleID(vo.id, quote2.id)] = this
                        }
                    } else {
                        textView {
                            textColor = Color.BLACK
                            textSize = 12f
                            typeface = typefaceFactory.getTypeface(TypefaceFactory.Typefaces.MEDIUM)
                            // With an empty quote list the param is null, so the parameter is
                            // shown as empty and the title gets weight 0.
                            populateTitle(this, vo, vo.subcategory.quotes?.getOrNull(0)?.param)
                            layoutParams = LinearLayout.LayoutParams(
                                0,
                                wrapContent,
                                vo.subcategory.quotes.size.toFloat()
                            ).apply {
                                setMargins(0, 0, 0, context.dip(1))
                            }

                            titleViews[TitleID(vo.id, null)] = this
                        }
                    }
                }
            }.lparams(matchParent, context.dip(30))

            linearLayout {
                weightSum = qCount.toFloat()
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                dividerDrawable =
                        ContextCompat.getDrawable(context, R.drawable.divider_top_event_quotes_vertical)

                // Pairs each raw quote with its display object, using the matching change entry
                // when the subcategory has one and starting every quote in the default state.
                val dtos = subcategories.flatMap {
                    it.subcategory.quotes.map { q ->
                        q to QuoteVO.create(event.id, q, it.changeVO?.quoteChangeVOs?.get(q.id), it, QuoteState.default())
                    }
                }
                for ((quote, vo) in dtos) {
                    lineupQuoteView {
                        minimumWidth = dip(88)
                        this.vo = vo
                        // The listener keeps the event passed in until the update closure replaces
                        // it.
                        setOnClickListener { eventsRelay.accept(UIEvent.QuoteClicked(event, quote)) }
                        layoutParams =
                                LinearLayout.LayoutParams(0, wrapContent, 1f)
                        lineupQuoteViews[vo.id] = this
                    }
                }
            }.lparams(matchParent, wrapContent)
        }
    }

    /**
     * Anko's doAsync runs the task in the background; any view changes are left to the closure.
     */
    private fun updateView(event: LineEventVO, subcategories: List<SubcategoryVO>) {
        doAsync(task = TopEventQuotesViewUpdateViewClosure(this, subcategories, event))
    }

    /**
     * Order matters: a subcategory flagged both main and total gets the outcomes title. A null
     * param becomes an empty string in the total or handicap text.
     */
    internal fun populateTitle(tv: TextView, subcategoryVO: SubcategoryVO, param: String?) {
        tv.text = when {
            subcategoryVO.isMain -> context.getString(R.string.quote_outcomes)
            subcategoryVO.isTotal -> context.getString(R.string.quote_total_with_parameter, param ?: "")
            subcategoryVO.isHand -> context.getString(R.string.quote_handicap_with_parameter, param ?: "")
            else -> subcategoryVO.subcategory.name
        }
    }

    /**
     * A data class, so map lookups compare by value; quoteID is null for single-title
     * subcategories.
     */
    internal data class TitleID(private val subcategoryID: Int,
                                private val quoteID: Int?)

    /**
     * Sealed, so QuoteClicked is the only event subscribers must handle.
     */
    sealed class UIEvent : Serializable {
        class QuoteClicked(val event: LineEventVO, val quote: Quote) : UIEvent()
    }

}
