/*
 * Renders one event row with two team names, an event time line and three quote widgets for win 1,
 * draw and win 2. The host sets the view object, the clock and an optional quote click listener,
 * then calls afterPropsSet, which fills the names and time and passes each quote state to its
 * widget. Only the Live time state starts an EventTimerHandler, which writes formatted time into
 * the time view until it is cancelled. Detaching from the window cancels that timer, and attaching
 * again rebuilds it from the stored view object.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.sportbook.api.timer.data.EventTimeState
import com.meldalor.core.sportbook.commons.timer.EventTimerHandler
import com.meldalor.superexpress.impl.R
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressQuoteType

internal class SuperexpressEventWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val team1NameTv: TextView
    private val team2NameTv: TextView
    private val eventTimeTv: TextView
    /**
     * Non-null only while the last shown state was Live, because every other branch of
     * updateEventContainer sets it to null; onDetachedFromWindow cancels it but keeps the
     * reference, which is what onAttachedToWindow checks.
     */
    private var eventTimerHandler: EventTimerHandler? = null
    private val win1QuoteWidget: SuperexpressQuoteWidget
    private val drawQuoteWidget: SuperexpressQuoteWidget
    private val win2QuoteWidget: SuperexpressQuoteWidget
    /**
     * Both lateinit fields must be set before afterPropsSet or a reattach reads them, or Kotlin
     * throws UninitializedPropertyAccessException; the clock is read only when the state is Live.
     */
    private lateinit var viewObject: SuperexpressEventVO
    private lateinit var clock: IClock
    private var onQuoteClickListener: ((CompositeQuoteId) -> Unit)? = null

    init {
        LinearLayout.inflate(context, R.layout.v_superexpress_event, this)
        team1NameTv = findViewById(R.id.team1_name_tv)
        team2NameTv = findViewById(R.id.team2_name_tv)
        eventTimeTv = findViewById(R.id.event_time_tv)
        win1QuoteWidget = findViewById(R.id.win1_quote_widget)
        drawQuoteWidget = findViewById(R.id.draw_quote_widget)
        win2QuoteWidget = findViewById(R.id.win2_quote_widget)
    }

    fun setViewObject(viewObject: SuperexpressEventVO) {
        this.viewObject = viewObject
    }

    fun setClock(clock: IClock) {
        this.clock = clock
    }

    fun setOnQuoteClickListener(onQuoteClickListener: ((CompositeQuoteId) -> Unit)?) {
        this.onQuoteClickListener = onQuoteClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A live row detached earlier gets its timer back when it is shown again.
        if (eventTimerHandler != null) updateEventContainer(viewObject)
    }

    override fun onDetachedFromWindow() {
        eventTimerHandler?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Example: a Live event shown, scrolled off and back runs start, cancel on detach, then a
     * fresh handler on attach. The quote listener is passed as it is now, so one set later reaches
     * the quote widgets only on the next call.
     */
    fun afterPropsSet() {
        updateEventContainer(viewObject)
        updateQuotesContainer(viewObject.eventQuotes)
    }

    private fun updateEventContainer(state: SuperexpressEventVO) {
        team1NameTv.setText(state.team1Name)
        team2NameTv.setText(state.team2Name)

        // Cancelling first keeps a previous Live timer from writing into the view after the state
        // changes, for example from Live to Finished.
        eventTimerHandler?.cancel()
        when (val eventTime = state.eventTime) {
            is EventTimeState.Upcoming -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.startDate)
                if (!eventTimeTv.isVisible) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.Live -> {
                val timer = eventTime.timer
                // The handler reads time from the injected clock and pushes each formatted value
                // into the time view through the callback.
                eventTimerHandler = EventTimerHandler(clock, timer) { formattedTime ->
                    eventTimeTv.setText(formattedTime)
                }.apply { start() }
                if (!eventTimeTv.isVisible) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.NotStarted -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (!eventTimeTv.isVisible) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.Finished -> {
                eventTimerHandler = null
                eventTimeTv.setText(eventTime.comment)
                if (!eventTimeTv.isVisible) eventTimeTv.visibility = View.VISIBLE
            }
            is EventTimeState.Empty -> {
                eventTimerHandler = null
                // Empty hides the time view entirely; any later non-empty state makes it visible
                // again.
                if (!eventTimeTv.isGone) eventTimeTv.visibility = View.GONE
            }
        }
    }

    /**
     * Quotes are routed by type; types outside the three handled ones are ignored, and a widget
     * whose type is missing from the list keeps its previous state. Two quotes of one type both
     * go, in list order, to the same widget.
     */
    private fun updateQuotesContainer(eventQuotes: List<SuperexpressQuoteState>) {
        eventQuotes.forEach { quoteState ->
            when (quoteState.type) {
                SuperexpressQuoteType.DRAW -> drawQuoteWidget.acceptState(quoteState, onQuoteClickListener)
                SuperexpressQuoteType.WIN_1 -> win1QuoteWidget.acceptState(quoteState, onQuoteClickListener)
                SuperexpressQuoteType.WIN_2 -> win2QuoteWidget.acceptState(quoteState, onQuoteClickListener)
                else -> Unit
            }
        }
    }
}
