/*
 * Renders a horizontally scrollable row of period chips from a list of StatsPeriodPickerItem, and
 * a tap on a chip passes that item's PeriodStatsData to onPeriodClickListener. acceptState skips a
 * list equal to the last one and hides the row when the list is empty. Otherwise it reuses
 * existing chip views by position and creates new ones only where no usable child exists. Changes
 * made after beginDelayedTransition are animated with a fade and a bounds change, and the row is
 * laid out again when that transition ends.
 */
package com.meldalor.event.impl.ui.widget.eventheader.metainfo

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.updatePadding
import androidx.core.widget.TextViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.makeGone
import com.solrerix.ui.core.common.ext.makeVisible
import com.solrerix.ui.core.common.ext.setTextColorAttr
import com.meldalor.event.api.domain.model.StatsPeriodPickerItem
import com.meldalor.event.api.domain.model.matchcenter.PeriodStatsData
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

class EventStatsPeriodPickerWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The scroll view's single child, holding the chips; the space drawable is drawn only between
     * chips.
     */
    private val rootContainer = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_8)
    }

    /**
     * Last accepted list, compared with ==, so an equal list returns early without re-rendering or
     * rebinding click listeners.
     */
    private var latestPeriodItems: List<StatsPeriodPickerItem> = emptyList()

    /**
     * Defaults to a no-op, so tapping a chip before a listener is assigned does nothing.
     */
    var onPeriodClickListener: ((PeriodStatsData) -> Unit) = {}

    init {
        // The container wraps its content and is centred vertically inside the scroll view.
        addView(rootContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        })
    }

    fun acceptState(items: List<StatsPeriodPickerItem>) {
        if (latestPeriodItems == items) return
        latestPeriodItems = items

        // An empty list hides the container but keeps its child views, so a later non-empty list
        // can reuse them.
        if (items.isEmpty()){
            rootContainer.makeGone()

            return
        }

        if (rootContainer.isVisible.not()){
            rootContainer.makeVisible()
        }

        if (rootContainer.childCount > items.size) {
            rootContainer.removeViews(items.size - 1, rootContainer.childCount - items.size)
        }

        // Started before renderPeriodItem runs, so new text, added chips and moved bounds are
        // captured and animated.
        TransitionManager.beginDelayedTransition(rootContainer, TransitionSet().apply {
            addTransition(Fade())
            addTransition(ChangeBounds())
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) = Unit

                override fun onTransitionEnd(transition: Transition) {
                    // Requests a fresh layout of the row once the animated bounds have settled.
                    rootContainer.requestLayout()
                }

                override fun onTransitionCancel(transition: Transition) = Unit

                override fun onTransitionPause(transition: Transition) = Unit

                override fun onTransitionResume(transition: Transition) = Unit
            })
        })

        items.forEachIndexed { index, item ->
            renderPeriodItem(index, item)
        }
    }

    /**
     * Each chip has wrap-content width, a fixed height and horizontal padding converted from dp,
     * with centred text.
     */
    private fun createPeriodItemView(): MaterialTextView {
        return MaterialTextView(context).apply {
            layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    dip(PERIOD_ITEM_HEIGHT_DP),
            )

            TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_10_Uppercase)
            gravity = Gravity.CENTER

            updatePadding(
                    left = dip(PERIOD_ITEM_PADDING_HORIZONTAL_DP),
                    right = dip(PERIOD_ITEM_PADDING_HORIZONTAL_DP),
            )

            setBackgroundResource(R.drawable.bg_period)
        }
    }

    private fun renderPeriodItem(
            index: Int,
            item: StatsPeriodPickerItem,
    ) {
        // Reuses the child at this position when it is a MaterialTextView; an index past the end
        // yields null.
        var periodItemView = if (index < rootContainer.childCount) {
            rootContainer.getChildAt(index) as? MaterialTextView
        } else null

        if (periodItemView == null) {
            periodItemView = createPeriodItemView()
            // Inserted at index, so with children 0 to 2 and index 3 the new chip is appended at
            // the end.
            rootContainer.addView(periodItemView, index)
        }

        periodItemView.text = item.periodStatsData.name
        periodItemView.isSelected = item.isSelected

        // Selected chips take the color_black_100 theme attribute for their text, and all others
        // take color_white_100.
        if (item.isSelected) {
            periodItemView.setTextColorAttr(R.attr.color_black_100)
        } else {
            periodItemView.setTextColorAttr(R.attr.color_white_100)
        }

        // Replaced on every render, so a reused chip reports the data of the item it shows now,
        // not the one it showed before.
        periodItemView.setOnClickListener {
            onPeriodClickListener.invoke(item.periodStatsData)
        }
    }

    private companion object {
        /**
         * Both values are in dp and are converted to pixels with dip when a chip is built.
         */
        private const val PERIOD_ITEM_HEIGHT_DP = 20
        private const val PERIOD_ITEM_PADDING_HORIZONTAL_DP = 4
    }
}
