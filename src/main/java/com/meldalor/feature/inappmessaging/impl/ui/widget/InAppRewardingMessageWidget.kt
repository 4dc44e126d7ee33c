/*
 * Builds and fills an in-app rewarding message card from an InAppRewardingMessageVO. Construction
 * inflates the layout, caches its child views and clips the main container to a rounded outline.
 * Each acceptState call stores the state and fills the combined subtitle-and-prize line, title,
 * HTML body, time, circle indicator and optional button. The click handler from
 * setOnUrlClickedListener reads that stored state at click time, so acceptState must run before
 * any click.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setHtmlTextOrMakeGone
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.setTextOrMakeInvisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.commons.ui.widget.ConcentricCirclesWidget
import com.meldalor.core.impl.fon.ui.widget.submittable.SubmittableNoInputAreaLayout
import com.meldalor.feature.inappmessaging.impl.R

internal class InAppRewardingMessageWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.v_inapp_rewarding_message, this, true)
    }

    private val mainContainer: LinearLayout = findViewById(R.id.main_container)
    private val subtitleWithPrizeTv: TextView = findViewById(R.id.subtitle_prize_tv)
    /**
     * The height from the inflated XML is saved here, before acceptState can set it to 0, so that
     * it can be restored later.
     */
    private val subtitleWithPrizeDefaultHeight: Int = subtitleWithPrizeTv.layoutParams.height
    private val titleTv: TextView = findViewById(R.id.title_tv)
    private val fullTextTv: TextView = findViewById(R.id.full_text_tv)
    private val circleIndicator: ConcentricCirclesWidget = findViewById(R.id.circle_indicator)
    private val timeTv: TextView = findViewById(R.id.time_tv)
    private val submitLayout: SubmittableNoInputAreaLayout = findViewById(R.id.submittable_et_layout)

    /**
     * Clicking the button before acceptState has run throws, because this property is still
     * uninitialized.
     */
    private lateinit var state: InAppRewardingMessageVO

    init {
        val outline = object: ViewOutlineProvider() {
            override fun getOutline(view: View, result: Outline) {
                // The 4 dp radius is applied to the view's current width and height each time the
                // outline is queried, so the rounding follows size changes.
                result.setRoundRect(0, 0, view.width, view.height, dip(4).toFloat())
            }
        }

        // Without clipToOutline, the rounded outline would only shape the shadow, and children
        // would still draw square corners.
        mainContainer.clipToOutline = true
        mainContainer.outlineProvider = outline
    }

    fun acceptState(state: InAppRewardingMessageVO) {
        this.state = state

        // The trailing space separates the subtitle from the prize. For example, subtitle "Win",
        // nominal "100" and symbol "$" give "Win 100 $". A null subtitle becomes nothing through
        // orEmpty below.
        val subtitle = state.subtitle?.get(context)?.let { "$it " }
        val prize = state.prizeNominal?.get(context)
            ?.let { "$it ${state.currencySymbol?.get(context) ?: emptyStringVO().get(context)}" }
            ?: emptyStringVO().get(context)
        val subtitleWithPrize = subtitle.orEmpty() + prize
        subtitleWithPrizeTv.setTextOrMakeInvisible(subtitleWithPrize)
        // An invisible view still takes up its space, so a blank line is collapsed by setting its
        // height to 0. Otherwise the saved XML height is restored.
        subtitleWithPrizeTv.layoutParams.height =
            if (subtitleWithPrize.isBlank()) 0 else subtitleWithPrizeDefaultHeight
        subtitleWithPrizeTv.requestLayout()

        timeTv.setText(state.timeFormatted)
        titleTv.setTextOrMakeGone(state.title)
        fullTextTv.setHtmlTextOrMakeGone(state.fullText)
        if (!circleIndicator.isVisible) circleIndicator.visibility = View.VISIBLE
        circleIndicator.setCircleColor(IColorVO.Attribute(R.attr.color_accent_key_100).get(context))
        // The indicator animates only for unread messages.
        circleIndicator.setAnimationEnabled(!state.isRead)


        // The button is shown only when the state has a URL.
        if (state.buttonUrl == null) {
            if (!submitLayout.isGone) submitLayout.visibility = View.GONE
        } else {
            submitLayout.requireButton().update(state.buttonCaption?.get(context), null, 0)
            if (!submitLayout.isVisible) submitLayout.visibility = View.VISIBLE
        }
    }

    fun setOnUrlClickedListener(block: ((String) -> Unit)?) {
        submitLayout.requireButton().setOnClickListener {
            // The URL comes from the latest state at click time, so a listener set once stays
            // valid across later acceptState calls. With a null URL or a null block, the click
            // does nothing.
            state.buttonUrl?.let { url -> block?.invoke(url) }
        }
    }
}
