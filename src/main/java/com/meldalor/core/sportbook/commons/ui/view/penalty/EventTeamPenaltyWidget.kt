/*
 * Renders one team's penalty series as a horizontal row of filled circles, one per entry of the
 * state's list and in list order, with the fill color chosen by PenaltyType. acceptState rebuilds
 * the row, and each circle sits inside its own FrameLayout wrapper. changeSinglePenaltySize,
 * changeMargins and updateMargins later walk those wrappers in place, so they act on whatever row
 * the last acceptState built. updateMargins switches the row between the spaced layout set in init
 * and an overlapping, compressed one.
 */
package com.meldalor.core.sportbook.commons.ui.view.penalty

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.sportbook.api.penalty.state.PenaltyType
import com.meldalor.core.sportbook.commons.R
import com.meldalor.core.sportbook.commons.ui.vo.penalty.TeamPenaltyVO

class EventTeamPenaltyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The four fill colors are resolved from theme attributes once, when the widget is
     * constructed, and every row built later reuses these values.
     */
    private val currentPenaltyColor: Int = IColorVO.Attribute(R.attr.color_event_penalty_current).get(context)
    private val upcomingPenaltyColor: Int = IColorVO.Attribute(R.attr.color_event_penalty_upcoming).get(context)

    private val scoredPenaltyColor: Int = IColorVO.Attribute(R.attr.color_event_penalty_scored).get(context)
    private val notScoredPenaltyColor: Int = IColorVO.Attribute(R.attr.color_event_penalty_not_scored).get(context)

    private var state: TeamPenaltyVO? = null

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_4)
    }

    /**
     * Each call rebuilds the row from scratch. A null state only clears the children and ignores
     * singlePenaltySize, which is why acceptEmptyState can pass 0.
     */
    fun acceptState(state: TeamPenaltyVO?, singlePenaltySize: Int) {
        this.state = state
        if (state != null) {
            fillPenaltyWidget(state, singlePenaltySize)
        } else {
            removeAllViews()
        }
    }

    fun acceptEmptyState() {
        acceptState(null, 0)
    }

    fun changeSinglePenaltySize(newSize: Int) {
        for (i in 0 until childCount) {
            // The cast relies on every direct child being a wrapper FrameLayout, as
            // fillPenaltyWidget adds them; any other child type would throw ClassCastException.
            val wrapper = this.getChildAt(i) as ViewGroup
            for (j in 0 until wrapper.childCount) {
                wrapper.getChildAt(j).let {
                    val layoutParams = it.layoutParams
                    layoutParams.width = newSize
                    layoutParams.height = newSize
                    // Assigning layoutParams back, rather than only changing the object, requests
                    // a new layout so the new size is shown.
                    it.layoutParams = layoutParams
                }
            }
        }
    }

    fun changeMargins(newMargin: Int) {
        for (i in 0 until childCount) {
            this.getChildAt(i).let {
                // Each wrapper gets fresh WRAP_CONTENT params, so any earlier margin is replaced.
                // A negative start margin pulls the wrapper over its left neighbour; for example,
                // newMargin 4 shifts it 4 px to the left.
                it.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = -newMargin
                }
            }
        }
    }

    fun updateMargins(toCompressed: Boolean, size: Int) {
        if (toCompressed) {
            // Dividers are turned off while compressed so the space drawable adds no gaps on top
            // of the negative margins.
            showDividers = SHOW_DIVIDER_NONE
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                child.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = -size
                }
            }
            // Reverse the drawing order so earlier penalties overlap later ones
            for (i in 0 until childCount) {
                // With 3 children the Z values become 3, 2 and 1, so each circle is drawn above
                // the one that follows it.
                getChildAt(i).translationZ = (childCount - i).toFloat()
            }
        } else {
            // Restores the dividers and zero start margins, which is the spaced look set in init.
            showDividers = SHOW_DIVIDER_MIDDLE
            for (i in 0 until childCount) {
                val child = this.getChildAt(i)
                child.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    marginStart = 0
                }
            }
        }
    }

    private fun fillPenaltyWidget(state: TeamPenaltyVO, singlePenaltySize: Int) {
        removeAllViews()
        state.teamPenaltyStateList.forEach { penaltyState ->
            val penaltyView = createView(penaltyState, singlePenaltySize)
            // The wrapper is the view that the margin methods reposition, while
            // changeSinglePenaltySize resizes the circle inside it.
            val wrapperLayout = FrameLayout(context)
            wrapperLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            wrapperLayout.addView(penaltyView)
            addView(wrapperLayout)
        }
    }

    private fun createView(singlePenalty: PenaltyType, size: Int): View {
        val background = defineBackground(singlePenalty)
        return View(context).apply {
            this.background = extractPenaltyGradientDrawable(background, size)
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                width = size
                height = size
            }
        }
    }

    /**
     * The when is exhaustive over PenaltyType, so adding an enum value stops compilation here
     * until that value gets a color.
     */
    private fun defineBackground(singlePenalty: PenaltyType): Int =
        when (singlePenalty) {
            PenaltyType.UPCOMING -> upcomingPenaltyColor
            PenaltyType.CURRENT -> currentPenaltyColor
            PenaltyType.SCORED -> scoredPenaltyColor
            PenaltyType.NOT_SCORED -> notScoredPenaltyColor
        }

    private fun extractPenaltyGradientDrawable(color: Int, size: Int) = GradientDrawable()
            .apply {
                shape = GradientDrawable.OVAL
                // The intrinsic size is given in dip, but as a background the oval is stretched to
                // the view's bounds, which createView sets to size as passed.
                setSize(this@EventTeamPenaltyWidget.dip(size), this@EventTeamPenaltyWidget.dip(size))
                setColor(color)
                // A 1 dip ring in the theme's translucent white is drawn around every circle; its
                // color is resolved again on each call.
                setStroke(this@EventTeamPenaltyWidget.dip(1), IColorVO.Attribute(R.attr.color_white_40).get(context))
            }

}
