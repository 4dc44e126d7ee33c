/*
 * Lays out the penalty count text once both teams' penalty widgets have a position. run finds the
 * host and guest TeamPenaltyWidget at fixed child positions under mainFrame and maps their bounds
 * into mainFrame coordinates. It reuses the container's offsetViewBounds rect for this, so that
 * rect is shared state and is overwritten on each run. The gap between the host's bottom edge and
 * the guest's top edge sets penaltyCountTv's top margin. The width of space comes from the
 * measured widths of the first column's children. Measured sizes and positions are read, so this
 * must run after layout, before drawing.
 */
package com.meldalor.top.impl.fon.ui.widget

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.children
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.sportbook.commons.ui.view.penalty.TeamPenaltyWidget

// Positions the penalty count vertically between both teams' penalty widgets.
internal class PenaltyCountPreDrawRunnable(
    private val targetView: View,
    private val mainFrame: ViewGroup,
    private val container: TopEventContainer,
    private val penaltyCountHeight: Int,
    private val space: Space,
    private val penaltyCountTv: TextView,
    private val difference: Int
) : Runnable {

    override fun run() {
        // Path: mainFrame child 1, then child 0 for the host column (child 1 for the guest), then
        // that column's child 1, then its child 0. Any other view tree makes a cast throw
        // ClassCastException.
        val hostTeamPenalty = ((mainFrame.getChildAt(1)) as ViewGroup).run {
            (getChildAt(0) as ViewGroup).getChildAt(1).let {
                (it as ViewGroup).getChildAt(0)
            }
        } as TeamPenaltyWidget
        val guestTeamPenalty = ((mainFrame.getChildAt(1)) as ViewGroup).run {
            (getChildAt(1) as ViewGroup).getChildAt(1).let {
                (it as ViewGroup).getChildAt(0)
            }
        } as TeamPenaltyWidget
        // getDrawingRect gives bounds in the widget's own coordinates; the offset call maps them
        // into mainFrame coordinates, so both edges are measured in one system.
        hostTeamPenalty.getDrawingRect(container.offsetViewBounds)
        mainFrame.offsetDescendantRectToMyCoords(hostTeamPenalty, container.offsetViewBounds)
        val yCenterTeamFirst = container.offsetViewBounds.bottom
        // The rect is cleared before it is reused for the guest widget.
        container.offsetViewBounds.setEmpty()
        guestTeamPenalty.getDrawingRect(container.offsetViewBounds)
        mainFrame.offsetDescendantRectToMyCoords(guestTeamPenalty, container.offsetViewBounds)
        val yCenterTeamSecond = container.offsetViewBounds.top
        val centerTeamHeight = yCenterTeamSecond - yCenterTeamFirst
        val spanCount = (penaltyCountHeight / 2)
        val centerTeamHeightFinal = centerTeamHeight / 2
        // yCenterTeamFirst holds the host's bottom edge and yCenterTeamSecond the guest's top
        // edge. Example: bottom 100, top 160, penaltyCountHeight 20 gives a gap of 60, half 30,
        // half-height 10, so the margin is 100+30-10=120 and the text sits at 120..140, centered
        // at 130. Integer division drops odd remainders.
        val calculateHeightOffset = (yCenterTeamFirst + centerTeamHeightFinal - spanCount)

        space.let { view ->
            view.layoutParams = view.layoutParams.also {
                val firstColumn = ((mainFrame.getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup)
                // The first two children of the first column are skipped. Example: remaining
                // widths 40 and 30, difference 10 gives 70 + dip(4) + 5.
                it.width =
                    firstColumn.children.toList().drop(2).map { it.measuredWidth }.sum() + container.dip(4) + difference / 2
            }
        }

        penaltyCountTv.let { view ->
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.setMargins(
                    0, calculateHeightOffset, 0, 0
                )
            }
        }
    }
}
