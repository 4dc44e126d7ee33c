/*
 * Renders a horizontal strip of up to three betting blocks from a loaded lineup list and reports
 * taps on quotes as events. Assigning mainLineupItems with a Success passes the first
 * main-outcomes, total and hand item to their bind methods. Each bind method hides its container
 * when the item or a needed quote is missing, and otherwise fills the block's quote views.
 * bindQuoteToView connects each quote view to the shared relay, and consumers read the taps
 * through getEvents.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.io.Serializable

class VideoBettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * PublishRelay delivers each event only to observers subscribed at that moment. It does not
     * replay events and never sends an error or completion.
     */
    private val eventsRelay = PublishRelay.create<UIEvent>()
    /**
     * Exposed as an Observable so callers can subscribe but cannot push events themselves.
     */
    fun getEvents(): Observable<UIEvent> = eventsRelay

    var mainLineupItems: Resource<List<LineupItemVO>> = Resource.Loading()
        set(value) {
            // Loading and other non-Success states leave the current bindings on screen unchanged.
            if (value is Resource.Success) {
                val items = value.data
                // Only the first item of each subtype counts. For example, two TotalVO entries
                // bind just the first, and none gives null, which hides that block.
                bindMain(items.filterIsInstance<LineupItemVO.MainOutcomesVO>().firstOrNull())
                bindTotal(items.filterIsInstance<LineupItemVO.TotalVO>().firstOrNull())
                bindHand(items.filterIsInstance<LineupItemVO.HandVO>().firstOrNull())
            }
        }

    /**
     * This block must stay above the view-control fields, because Kotlin runs initializers in
     * source order and findViewById finds the children only after inflation.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_video_betting, this, true)
        orientation = LinearLayout.HORIZONTAL
    }

    private fun bindMain(item: LineupItemVO.MainOutcomesVO?) {
        // The block needs both quotes named "1" and "2". If either is absent, or item is null, the
        // whole main container is hidden.
        val quote1 = item?.quotes?.firstOrNull { it.name == "1" }
        val quote2 = item?.quotes?.firstOrNull { it.name == "2" }
        if (quote1 == null || quote2 == null) {
            mainContainer.gone()
        } else {
            mainContainer.visible()
            bindQuoteToView(quote1, main1Tv)
            bindQuoteToView(quote2, main2Tv)
        }
    }

    private fun bindTotal(item: LineupItemVO.TotalVO?) {
        if (item == null) {
            totalContainer.gone()
        } else {
            totalContainer.visible()
            totalParamTv.text = item.parameterValue
            bindQuoteToView(item.quoteOver, totalOverView)
            bindQuoteToView(item.quoteUnder, totalUnderView)

        }
    }

    private fun bindHand(item: LineupItemVO.HandVO?) {
        if (item == null) {
            handContainer.gone()
        } else {
            handContainer.visible()
            handParamNegativeTv.text = item.negativeParameterValue
            handParamPositiveTv.text = item.positiveParameterValue
            bindQuoteToView(item.quoteNegative, handQuoteNegativeView)
            bindQuoteToView(item.quotePositive, handQuotePositiveView)
        }
    }

    /**
     * Rebinding replaces the previous click listener, so a reused view reports only the quote it
     * currently shows.
     */
    private fun bindQuoteToView(quote: QuoteVO, quoteView: LineupQuoteView) {
        quoteView.vo = quote
        // A blocked quote has its listener cleared here, so it emits no QuoteClicked.
        if (!quote.isBlocked) {
            quoteView.setOnClickListener { eventsRelay.accept(UIEvent.QuoteClicked(quote.eventId, quote.id)) }
        } else {
            quoteView.setOnClickListener(null)
        }
    }

    /**
     * Because the class is sealed with a single QuoteClicked case, a when over UIEvent needs only
     * that branch. Serializable allows an event to be stored with putSerializable.
     */
    sealed class UIEvent : Serializable {
        class QuoteClicked(val eventId: Int, val quoteId: Int) : UIEvent()
    }

    // view controls
    private val mainContainer: View = findViewById(R.id.v_video_betting_main_container)
    private val main1Tv: LineupQuoteView = findViewById(R.id.v_video_betting_main_1)
    private val main2Tv: LineupQuoteView = findViewById(R.id.v_video_betting_main_2)
    private val totalContainer: View = findViewById(R.id.v_video_betting_total_container)
    private val totalParamTv: TextView = findViewById(R.id.v_video_betting_total_param)
    private val totalOverView: LineupQuoteView = findViewById(R.id.v_video_betting_total_over)
    private val totalUnderView: LineupQuoteView = findViewById(R.id.v_video_betting_total_under)
    private val handContainer: View = findViewById(R.id.v_video_betting_hand_container)
    private val handParamNegativeTv: TextView = findViewById(R.id.v_video_betting_hand_param_negative)
    private val handParamPositiveTv: TextView = findViewById(R.id.v_video_betting_hand_param_positive)
    private val handQuoteNegativeView: LineupQuoteView = findViewById(R.id.v_video_betting_hand_quote_negative)
    private val handQuotePositiveView: LineupQuoteView = findViewById(R.id.v_video_betting_hand_quote_positive)
}
