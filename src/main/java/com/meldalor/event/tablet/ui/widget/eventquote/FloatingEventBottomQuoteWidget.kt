/*
 * Renders a horizontally scrollable bottom panel of event quotes in three sections: the
 * "1"/"X"/"2" cells, the "O"/"U" total cells, and the hand1/hand2 cells. Each section is shown
 * only when the state's flags say so. acceptEventBottomQuotesState is the entry point: Empty hides
 * the whole panel, while Quotes goes to renderQuoteState. That method walks the
 * discriminator-keyed widget map, shows or hides each cell from mainQuoteMap, then sets section
 * and divider visibility. All child quote widgets feed one relay, so their taps come out as a
 * single rxUiEvent stream.
 */
package com.meldalor.event.tablet.ui.widget.eventquote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip

/**
 * A view that represents a panel with quotes of an event on the bottom of a screen.
 */
class FloatingEventBottomQuoteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Root of the inflated layout; it is hidden for Empty and shown after Quotes has been
     * rendered.
     */
    private val container: LinearLayout
    private val mainQuotesContainer: LinearLayout
    private val quote1: FloatingEventQuoteWidget
    private val quoteX: FloatingEventQuoteWidget
    private val quote2: FloatingEventQuoteWidget
    private val divider1: View
    private val totalQuotesContainer: LinearLayout
    /**
     * One title line for the whole total section, written from the param of the "O" and "U"
     * quotes.
     */
    private val totalTitleParam: TextView
    private val total1: FloatingEventQuoteWidget
    private val total2: FloatingEventQuoteWidget
    private val divider2: View
    private val handQuotesContainer: LinearLayout
    /**
     * Wraps hand1TitleParam and hand1 so that a missing hand1 quote hides both together;
     * hand2QuotesContainer does the same for hand2.
     */
    private val hand1QuotesContainer: LinearLayout
    private val hand1TitleParam: TextView
    private val hand1: FloatingEventQuoteWidget
    private val hand2QuotesContainer: LinearLayout
    private val hand2TitleParam: TextView
    private val hand2: FloatingEventQuoteWidget
    private val divider3: View

    /**
     * This block must stay above the quoteWidgets and quoteNameToTitle initializers, because those
     * maps read these views and Kotlin runs initializers in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_floating_event_bottom_quote_widget, this, true)

        container = findViewById(R.id.container)
        mainQuotesContainer = findViewById(R.id.main_quotes_container)
        quote1 = findViewById(R.id.main_quote_1)
        quoteX = findViewById(R.id.main_quote_x)
        quote2 = findViewById(R.id.main_quote_2)
        divider1 = findViewById(R.id.divider1)
        totalQuotesContainer = findViewById(R.id.total_quotes_container)
        totalTitleParam = findViewById(R.id.total_title_param)
        total1 = findViewById(R.id.total_quote_1)
        total2 = findViewById(R.id.total_quote_2)
        divider2 = findViewById(R.id.divider2)
        handQuotesContainer = findViewById(R.id.hand_quotes_container)
        hand1QuotesContainer = findViewById(R.id.hand_quotes_quote_1_container)
        hand1TitleParam = hand1QuotesContainer.findViewById(R.id.hand_title_param_1)
        hand1 = hand1QuotesContainer.findViewById(R.id.hand_quote_1)
        hand2QuotesContainer = findViewById(R.id.hand_quotes_quote_2_container)
        hand2TitleParam = findViewById(R.id.hand_title_param_2)
        hand2 = findViewById(R.id.hand_quote_2)
        divider3 = findViewById(R.id.divider3)
    }

    /**
     * A map of UI components where a key is a quote discriminator.
     */
    private val quoteWidgets = hashMapOf(
        "1" to quote1,
        "X" to quoteX,
        "2" to quote2,
        "hand1" to hand1,
        "hand2" to hand2,
        "O" to total1,
        "U" to total2
    )

    /**
     * Title string resources keyed by a quote discriminator.
     */
    private val quoteNameToTitle = hashMapOf(
        "1" to R.string.tablet_line_win1_header_title,
        "X" to R.string.tablet_line_win_x_header_title_lower_case,
        "2" to R.string.tablet_line_win2_header_title,
        "hand1" to R.string.tablet_line_win1_header_title,
        "hand2" to R.string.tablet_line_win2_header_title,
        "O" to R.string.quote_over_short,
        "U" to R.string.quote_under_short
    )

    //  UI events and PublishRelay.
    private val rxUiEventRelay = PublishRelay.create<FloatingEventUIEvent>()
    /**
     * Exposed only as an Observable, so subscribers receive the quote taps but cannot push events
     * themselves.
     */
    val rxUiEvent: Observable<FloatingEventUIEvent> = rxUiEventRelay

    /**
     * Runs after the maps are built, since it iterates quoteWidgets.
     */
    init {
        // Sets 16dp padding at the sides and 8dp at the top and bottom; with clipToPadding off,
        // scrolled content draws through the padding instead of being cut at its edge.
        clipToPadding = false

        setPadding(context.dip(16), context.dip(8), context.dip(16), context.dip(8))
        backgroundColorResource = R.color.white

        quoteWidgets.values.forEach { it.setEventConsumer(rxUiEventRelay) }
    }


    fun acceptEventBottomQuotesState(state: FloatingEventBottomQuoteVO) {
        when (state) {
            is FloatingEventBottomQuoteVO.Empty -> {
                // INVISIBLE rather than GONE keeps the container's layout space. Visibility writes
                // here and below are guarded, so a view's visibility is set only when it actually
                // changes.
                if (!container.isInvisible) container.visibility = View.INVISIBLE
            }

            is FloatingEventBottomQuoteVO.Quotes -> {
                // Rendering happens before the container is shown, so a panel coming back from
                // Empty never appears with the previous values.
                renderQuoteState(state)

                if (!container.isVisible) container.visibility = View.VISIBLE
            }
        }
    }

    private fun renderQuoteState(state: FloatingEventBottomQuoteVO.Quotes) {
        quoteWidgets.forEach { (discriminator, quoteWidget) ->
            val quoteVO = state.mainQuoteMap[discriminator]
            // A discriminator missing from mainQuoteMap hides its cell. For hand1 and hand2, the
            // whole wrapper with its title is hidden instead of the widget alone.
            if (quoteVO == null) {
                when (discriminator) {
                    "hand1" -> if (!hand1QuotesContainer.isGone) hand1QuotesContainer.visibility = View.GONE
                    "hand2" -> if (!hand2QuotesContainer.isGone) hand2QuotesContainer.visibility = View.GONE
                    else -> if (!quoteWidget.isGone) quoteWidget.visibility = View.GONE
                }
            } else {
                if (!quoteWidget.isVisible) quoteWidget.visibility = View.VISIBLE
                // Both maps hold the same seven keys, so the title lookup finds a resource for
                // every widget. The hand keys reuse the "1" and "2" titles.
                quoteWidget.setState(quoteNameToTitle[discriminator], quoteVO)

                if (discriminator == "O" || discriminator == "U") {
                    // "O" and "U" both write this one shared title view.
                    totalTitleParam.text = quoteVO.param
                }

                if (discriminator == "hand1") {
                    hand1TitleParam.text = quoteVO.param

                    if (!hand1QuotesContainer.isVisible) hand1QuotesContainer.visibility = View.VISIBLE
                }
                if (discriminator == "hand2") {
                    hand2TitleParam.text = quoteVO.param

                    if (!hand2QuotesContainer.isVisible) hand2QuotesContainer.visibility = View.VISIBLE
                }
            }
        }

        // Set main quote container's visibility
        if (state.isAnyMainQuotePresent) {
            if (!mainQuotesContainer.isVisible) mainQuotesContainer.visibility = View.VISIBLE
        } else {
            if (!mainQuotesContainer.isGone) mainQuotesContainer.visibility = View.GONE
        }

        // Set total quotes container's visibility
        if (state.isAnyTotalQuotePresent) {
            if (!totalQuotesContainer.isVisible) totalQuotesContainer.visibility = View.VISIBLE
        } else {
            if (!totalQuotesContainer.isGone) totalQuotesContainer.visibility = View.GONE
        }

        if (state.isAnyHandicapQuotePresent) {
            if (!handQuotesContainer.isVisible) handQuotesContainer.visibility = View.VISIBLE
        } else {
            if (!handQuotesContainer.isGone) handQuotesContainer.visibility = View.GONE
        }

        // Set quote dividers visibility
        val amountOfColumns = listOf(
            state.isAnyMainQuotePresent,
            state.isAnyTotalQuotePresent,
            state.isAnyHandicapQuotePresent
        ).filter { it }.size

        // Reset dividers
        if (!divider1.isGone) divider1.visibility = View.GONE
        if (!divider2.isGone) divider2.visibility = View.GONE

        // Dividers separate visible sections. With main and hand present, the count is 2 and main
        // is present, so only divider1 shows. With total and hand present, the count is 2 without
        // main, so only divider2 shows. With all three present, both show. With 0 or 1 sections,
        // both stay hidden from the reset above.
        if (amountOfColumns == 2) {
            if (state.isAnyMainQuotePresent) {
                if (!divider1.isVisible) divider1.visibility = View.VISIBLE
            } else {
                if (!divider2.isVisible) divider2.visibility = View.VISIBLE
            }
        } else if (amountOfColumns == 3) {
            if (!divider1.isVisible) divider1.visibility = View.VISIBLE
            if (!divider2.isVisible) divider2.visibility = View.VISIBLE
        }

        // Inner handicap dividers logic
        if (state.isAnyHandicapQuotePresent) {
            // divider3 is updated only while the hand section is shown; otherwise it keeps its
            // last visibility inside the hidden container.
            if (state.isHand1Present && state.isHand2Present) {
                // Show inner divider
                if (!divider3.isVisible) divider3.visibility = View.VISIBLE
            } else {
                // Hide inner divider
                if (!divider3.isGone) divider3.visibility = View.GONE
            }
        }
    }
}
