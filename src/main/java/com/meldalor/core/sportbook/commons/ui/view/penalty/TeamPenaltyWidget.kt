/*
 * Shows a compact row of fixed 6 dip penalty markers for one team, one per entry of the state's
 * list, tinted by PenaltyType with theme colors read at construction. acceptState both rebuilds
 * the markers and sets the widget's visibility, so passing null is how callers hide it.
 */
package com.meldalor.core.sportbook.commons.ui.view.penalty

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.sportbook.api.penalty.state.PenaltyType
import com.meldalor.core.sportbook.commons.R
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO

class TeamPenaltyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    private val currentPenaltyColor: Int = IColorVO.Attribute(R.attr.color_penalty_current).get(context)
    private val upcomingPenaltyColor: Int = IColorVO.Attribute(R.attr.color_penalty_upcoming).get(context)

    private val scoredPenaltyColor: Int = IColorVO.Attribute(R.attr.color_penalty_scored).get(context)
    private val notScoredPenaltyColor: Int = IColorVO.Attribute(R.attr.color_penalty_not_scored).get(context)

    private var state: TeamPenaltyVO? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_2)
    }

    /**
     * A null state hides the widget but leaves the previous markers in place; a non-null state
     * shows it and rebuilds them. The isVisible and isGone checks skip setting visibility when it
     * already matches.
     */
    fun acceptState(state: TeamPenaltyVO?) {
        this.state = state
        if (state != null) {
            if (!isVisible) visibility = VISIBLE
        } else {
            if (!isGone) visibility = GONE
        }
        state?.let { fillPenaltyWidget(state) }
    }

    private fun fillPenaltyWidget(state: TeamPenaltyVO) {
        // Old markers are removed first, so an empty list leaves a visible but empty row.
        removeAllViews()
        state.teamPenaltyStateList.forEach { penaltyState ->
            addView(createView(penaltyState))
        }
    }

    /**
     * The drawable is mutated before tinting so setTint does not reach the state it shares with
     * other markers, then unwrapped for use as the background.
     */
    private fun createView(singlePenalty: PenaltyType): View {
        val background = defineBackground(singlePenalty)
        return View(context).apply {
            val drawable = extractPenaltyDrawable().mutate()
            drawable.setTint(background)
            this.background = DrawableCompat.unwrap(drawable)
            // Every marker is 6 dip square, whatever the intrinsic size of the drawable.
            layoutParams = LayoutParams(dip(6), dip(6))
        }
    }

    /**
     * The when is exhaustive over PenaltyType, so a new enum value needs a color here before the
     * code compiles.
     */
    private fun defineBackground(singlePenalty: PenaltyType): Int =
        when (singlePenalty) {
            PenaltyType.UPCOMING -> upcomingPenaltyColor
            PenaltyType.CURRENT -> currentPenaltyColor
            PenaltyType.SCORED -> scoredPenaltyColor
            PenaltyType.NOT_SCORED -> notScoredPenaltyColor
        }

    /**
     * The !! throws NullPointerException if the drawable lookup returns null. A new wrapper is
     * made on each call, which createView mutates before tinting.
     */
    private fun extractPenaltyDrawable(): Drawable =
        DrawableCompat.wrap((context.getDrawableCompat(R.drawable.single_penalty_drawable))!!)

}
