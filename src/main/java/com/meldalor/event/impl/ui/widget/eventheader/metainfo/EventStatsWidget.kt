/*
 * Shows a list of StatItem entries as two vertical columns inside a scroll view: the left column
 * holds each item's value in bold and the right holds its name, so row i of both columns belongs
 * to item i. acceptState is the entry point; it compares the new list with the last one it
 * received, hides the widget for an empty list, and otherwise fills one text view per row through
 * renderStatItem before trimming leftover rows. The columns keep their children across calls, so
 * new views are created only when a list is longer than any shown before.
 */
package com.meldalor.event.impl.ui.widget.eventheader.metainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.event.api.ui.model.StatItem
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class EventStatsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Left column; its child at index i shows the value of item i.
     */
    private val scoreContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = context.getDrawableCompat(R.drawable.space_h_10)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
    }

    /**
     * Right column, with the same middle divider as scoreContainer so its rows are spaced like the
     * score rows; the left padding separates names from values.
     */
    private val nameContainer = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        dividerDrawable = context.getDrawableCompat(R.drawable.space_h_10)
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        updatePadding(left = dip(8))
    }

    private val mainContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        addView(scoreContainer, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        addView(nameContainer, MarginLayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    private val scrollView = ScrollView(context).apply {
        updatePadding(top = dip(8), bottom = dip(4))
        // Lets content draw into the top and bottom padding while scrolling instead of being
        // clipped at it.
        clipToPadding = false
        isVerticalScrollBarEnabled = false
        addView(mainContainer, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    /**
     * Last list passed to acceptState, null until the first call; used only to skip repeated
     * states.
     */
    private var latestItems: List<StatItem>? = null

    init {
        addView(scrollView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    fun acceptState(items: List<StatItem>) {
        // List equality compares element by element, so a new but equal list instance is also
        // skipped.
        if (items == latestItems) {
            return
        }

        latestItems = items

        // Existing row views stay attached but hidden, ready for reuse by the next non-empty list.
        if (items.isEmpty()) {
            if (!isGone) {
                visibility = View.GONE
            }
            return
        }

        if (!isVisible) {
            visibility = View.VISIBLE
        }

        items.forEachIndexed(::renderStatItem)

        // Drops rows left from a longer earlier list: going from 5 items to 3 removes 2 views
        // starting at index 3.
        if (scoreContainer.childCount > items.size) {
            scoreContainer.removeViews(items.size, scoreContainer.childCount - items.size)
        }
        if (nameContainer.childCount > items.size) {
            nameContainer.removeViews(items.size, nameContainer.childCount - items.size)
        }
    }

    // Reuses the row views at the given index, creating them when missing.
    private fun renderStatItem(index: Int, item: StatItem) {
        // A missing child at this index yields null and triggers creation; since items are
        // rendered in order, inserting at index keeps rows in item order.
        val scoreView = scoreContainer.getChildAt(index) as? MaterialTextView
        val nameView = nameContainer.getChildAt(index) as? MaterialTextView

        val scoreText = if (scoreView == null) getScoreView().also {
            scoreContainer.addView(it, index)
        } else scoreView

        val nameText = if (nameView == null) getNameView().also {
            nameContainer.addView(it, index)
        } else nameView

        scoreText.setText(item.value)
        nameText.setText(item.name)
    }

    private fun getScoreView(): MaterialTextView {
        return MaterialTextView(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            minHeight = dip(12)
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_12_ColorWhite_100)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
        }
    }

    private fun getNameView(): MaterialTextView {
        return MaterialTextView(context).apply {
            layoutParams = LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            minHeight = dip(12)
            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Regular_12_ColorWhite_60)
            gravity = Gravity.CENTER_VERTICAL
            maxLines = 1
        }
    }
}
