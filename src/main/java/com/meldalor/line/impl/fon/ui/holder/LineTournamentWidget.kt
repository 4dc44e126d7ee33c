/*
 * Renders one tournament row as a vertical layout inflated from a resource, whose name, progress
 * bar, event-count badge and divider are all rebound on each acceptState call from a
 * LineTournamentVO, so one widget can be reused for different rows. boundState remembers the last
 * bound state, so a country flag that loads later is applied only to the row it was requested for.
 * Badge colours and backgrounds come from theme attributes, resolved once and then reused. Clicks
 * go through a listener that is set separately, either before or after binding.
 */
package com.meldalor.line.impl.fon.ui.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressBar
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineTournamentVO

class LineTournamentWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val nameTextView: TextView
    private val progressView: FancyProgressBar
    private val eventCount: TextView
    private val divider: View

    /**
     * Resolved from the theme on first use and cached by lazy for the life of this instance.
     */
    private val textColorCollapsedSubEvents: Int by lazy {
        IColorVO.Attribute(R.attr.color_grey_900_100).get(context)
    }

    /**
     * Collapsed badge: a filled rectangle with a 1dp outline and 4dp corners; the same instance is
     * set as the badge background on every collapsed bind.
     */
    private val bgCollapsedSubEvents: Drawable by lazy {
        GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_bg_grey_700_05).get(context))
            setStroke(dip(1), IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    private val textColorExpandedSubEvents: Int by lazy {
        IColorVO.Attribute(R.attr.color_bg_content_100).get(context)
    }

    /**
     * Expanded badge: another fill colour and no outline, with the same 4dp corners.
     */
    private val bgExpandedSubEvents: Drawable by lazy {
        GradientDrawable().apply {
            setColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(context))
            cornerRadius = dip(4).toFloat()
        }
    }

    private var onTournamentClickListener: ((Int) -> Unit)? = null

    /**
     * Last state passed to acceptState, compared by identity, so even an equal but new state
     * object makes pending flag callbacks for the previous one drop their result.
     */
    private var boundState: LineTournamentVO? = null

    init {
        orientation = LinearLayout.VERTICAL
        val view = LayoutInflater.from(context).inflate(R.layout.vh_line_tournament, this, true)
        nameTextView = view.findViewById(R.id.name) as TextView
        progressView = view.findViewById(R.id.progress) as FancyProgressBar
        eventCount = view.findViewById(R.id.event_count) as TextView
        divider = view.findViewById(R.id.divider)
    }

    fun acceptState(state: LineTournamentVO) {
        // setup common parameter
        progressView.apply {
            // The bar and the badge never show together: while in progress only the bar shows;
            // otherwise the badge shows only for a positive count, so a count of 0 that is not in
            // progress hides both.
            if (state.isInProgress) {
                if (!this.isVisible) this.visibility = View.VISIBLE
            } else {
                if (!this.isGone) this.visibility = View.GONE
            }
        }

        eventCount.apply {
            if (!state.isInProgress && state.eventsCount > 0) {
                if (!this.isVisible) this.visibility = View.VISIBLE
            } else {
                if (!this.isGone) this.visibility = View.GONE
            }
        }

        nameTextView.apply {
            isSingleLine = state.isSingleLine
            ellipsize = if (state.isSingleLine) TextUtils.TruncateAt.END else null
        }

        // setup event count view
        if (state.eventsCount > 0) {
            // With a count of 0 the old text stays, but the badge is already gone, so it is never
            // seen.
            eventCount.setText(state.eventsCount.toString())
        }

        // Badge styling is skipped while in progress because the badge is hidden then; the next
        // bind that is not in progress restyles it.
        if (!state.isInProgress) {
            if (state.isExpanded) {
                expanded()
            } else {
                collapsed()
            }
        }

        val countryFlag = state.countryFlag
        // The plain name is shown first so the row has text while the flag loads.
        nameTextView.setText(state.tournamentName)
        boundState = state
        if (countryFlag != null) {
            // The callback captures this state and is ignored if the view was rebound before the
            // image arrives.
            ImageManager.into(countryFlag, dip(12), dip(9)) { drawable ->
                if (boundState !== state) return@into
                val context = this@LineTournamentWidget.context
                nameTextView.setText(composeName(state.tournamentName.get(context), drawable))
            }
        } else {
            nameTextView.setText(state.tournamentName)
        }

        if (state.isClickable) {
            this.setBackgroundResource(
                    if (state.isWhite) R.drawable.ripple_bg_color_bg_content_100 else R.drawable.ripple_bg_color_bg_page_100)
            // The listener field is read at click time, so a listener set after binding still
            // fires, with the ID captured from this state.
            this.setOnClickListener { onTournamentClickListener?.invoke(state.tournamentID) }
        } else {
            val bgColorVO = IColorVO.Attribute(if (state.isWhite) R.attr.color_bg_content_100 else R.attr.color_bg_page_100)
            val bgColor = bgColorVO.get(context)
            this.setBackgroundColor(bgColor)
            // Removes a listener left from an earlier clickable binding of this reused view.
            this.setOnClickListener(null)
        }

        divider.apply {
            if (state.isDividerVisible) {
                if (!this.isVisible) this.visibility = View.VISIBLE
            } else {
                if (!this.isGone) this.visibility = View.GONE
            }
        }
    }

    fun setOnTournamentClickListener(onTournamentClickListener: ((Int) -> Unit)?) {
        this.onTournamentClickListener = onTournamentClickListener
    }

    private fun expanded() {
        eventCount.setTextColor(textColorExpandedSubEvents)
        eventCount.background = bgExpandedSubEvents
    }

    private fun collapsed() {
        eventCount.setTextColor(textColorCollapsedSubEvents)
        eventCount.background = bgCollapsedSubEvents
    }

    /**
     * Puts a one-character marker and two spaces before the name, then covers the marker with the
     * logo, drawn at its intrinsic size on the text baseline; with no logo the bare name is
     * returned.
     */
    private fun composeName(name: String, logo: Drawable?): CharSequence {
        if (logo == null) return name
        val marker = "1"
        val fakeName = marker + "  " + name
        val imageSpans = SpannableString(fakeName)
        // The marker is the first character, so index is 0; for the name Cup the text is "1  Cup"
        // and the span covers [0, 1).
        val index = fakeName.indexOf("" + 1)
        logo.setBounds(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)
        imageSpans.setSpan(ImageSpan(logo, ImageSpan.ALIGN_BASELINE), index, index + marker.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return imageSpans
    }


}
