/*
 * Builds one horizontal table row for a sub-event: a 24dp left spacer, a weighted info column with
 * the name and score in a flow row above a comment line, and a 156dp quote block on the right.
 * Callers assign viewObject and the two listeners, then call afterPropsSet. That call fills the
 * texts and pushes the quote state into the quote block. After the next layout pass it widens the
 * name to use whatever room the score leaves. Clicks on the info column or on the extra-quotes
 * control report the event and sub-event ids only while the view object is clickable.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.ext.measureTextWidth
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setBackgroundColorAttr
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.data.LineTableQuoteState
import com.meldalor.line.impl.fon.ui.vo.table.LineTableSubEventVO
import com.meldalor.line.impl.fon.ui.widget.QuoteStateContainerWidget
import com.google.android.material.internal.FlowLayout
import com.google.android.material.textview.MaterialTextView

class LineTableSubEventWidget : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context) : this(context, null, 0)

    /**
     * Screens narrower than 375 dp wide use 12sp text, all others 14sp; the width is read once
     * when the widget is built.
     */
    private val fontSize: Float = if (context.windowManager.defaultDisplay.let {
                val size = Point()
                it.getSize(size)
                size
            }.x < context.dip(375)) 12f else 14f

    /**
     * The click handler reads viewObject when the click happens, so it always reports the object
     * bound most recently.
     */
    private val eventInfoContainer = LinearLayout(context).apply {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = dip(48)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawable(R.drawable.space_h_4)
        setPadding(dip(8), dip(8), dip(8), dip(8))

        setOnClickListener {
            if (viewObject.isClickable)
                eventClickListener?.invoke(viewObject.eventId, viewObject.subEventId)
        }
    }
    private val flowLayout = FlowLayout(context).apply {
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawable(R.drawable.space_w_8)
    }

    private val nameTv = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold)
        setTextColorAttr(R.attr.color_grey_900_80)
        textSize = fontSize
        maxLines = 1
    }
    private val scoreTv = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Medium)
        setTextColorAttr(R.attr.color_grey_900_100)
        textSize = fontSize
    }
    private val commentTv = MaterialTextView(context).apply {
        TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular)
        setTextColorAttr(R.attr.color_grey_900_80)
        textSize = fontSize
    }
    private val quotesBlock = QuotesBlock()

    lateinit var viewObject: LineTableSubEventVO

    var eventClickListener: ((eventId: Int, subEventId: Int) -> Unit)? = null
    var quoteClickListener: ((quote: Quote) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        setBackgroundColorAttr(R.attr.color_bg_grey_500_05)

        // This empty view has a fixed 24dp width, so it indents the row's content.
        addView(View(context), LayoutParams(dip(24), LayoutParams.MATCH_PARENT))

        flowLayout.apply {
            addView(nameTv)
            addView(scoreTv)
        }
        eventInfoContainer.addView(flowLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        eventInfoContainer.addView(commentTv)
        // Zero width with weight 1 makes the info column take whatever width the spacer and the
        // fixed 156dp quote block leave.
        addView(eventInfoContainer, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        addView(quotesBlock.container, LayoutParams(dip(156), LayoutParams.MATCH_PARENT))
    }

    /**
     * viewObject must be assigned before this call. quoteClickListener should also be set first,
     * because QuotesBlock.update copies its current value into the quote container.
     */
    fun afterPropsSet() {
        nameTv.setText(viewObject.name)

        scoreTv.setTextOrMakeGone(viewObject.score)
        commentTv.setTextOrMakeGone(viewObject.comment)

        quotesBlock.update()

        // Text widths are only meaningful after layout, so the name is resized in a layout
        // callback. The callback removes itself after its first run.
        flowLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                val w = flowLayout.measuredWidth
                // The extra 3 px per text keeps a small margin for rounding. For example, with w =
                // 300, a name of 180 and a score of 60: 60 < 120, so the name is set to 240. A
                // score of 130 would leave the name untouched.
                val nameWidth = nameTv.paint.measureTextWidth(nameTv.text.toString()) + 3
                val scoreWidth = scoreTv.paint.measureTextWidth(scoreTv.text.toString()) + 3

                // If the score fits beside the name, let the name take the rest of the row
                if (scoreWidth < (w - nameWidth) && nameTv.width != w - scoreWidth) {
                    nameTv.width = w - scoreWidth
                }

                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        });
    }

    inner class QuotesBlock {

        private val quoteContainer = QuoteStateContainerWidget(context).apply {
            orientation = LinearLayout.HORIZONTAL
        }

        val container: View get() = quoteContainer

        fun update() {
            quoteContainer.acceptState(viewObject.quoteState)
            // This copies the listener's value at the time of the call, so later changes to
            // quoteClickListener take effect only on the next update. The extra-quotes lambda
            // below reads eventClickListener when it is clicked.
            quoteContainer.onQuoteClickListener = quoteClickListener
            quoteContainer.onAdditionalQuotesClickListener = {
                if (viewObject.isClickable)
                    eventClickListener?.invoke(viewObject.eventId, viewObject.subEventId)
            }

            // Message and NoQuotes share the grey background. Only the Quotes state gets the
            // content background.
            when (viewObject.quoteState) {
                is LineTableQuoteState.Message ->
                    quoteContainer.setBackgroundColorAttr(R.attr.color_bg_grey_700_05)
                LineTableQuoteState.NoQuotes ->
                    quoteContainer.setBackgroundColorAttr(R.attr.color_bg_grey_700_05)
                is LineTableQuoteState.Quotes ->
                    quoteContainer.setBackgroundColorAttr(R.attr.color_bg_content_100)
            }
        }
    }
}
