/*
 * Shows a horizontally scrolling row of translation choices built from a list of
 * TranslationPickerItem values: simple items become tinted icons, and expandable items become a
 * rounded strip of text labels. acceptState is the entry point. It hides the widget on an empty
 * list, ignores a list equal to the last one, then reuses child views by position and re-renders
 * only those whose stored tag differs from the new item. Rendering records the selected view, and
 * a scroll that runs after layout reads it to bring that view into sight. blinkItem briefly gives
 * an icon the selected tint, and a posted runnable restores it; a new state or detachment cancels
 * that runnable.
 */
package com.meldalor.event.impl.ui.widget.eventheader.translationpicker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.event.api.domain.model.TranslationPickerItem
import com.meldalor.event.impl.R
import com.google.android.material.textview.MaterialTextView

/**
 * All item views live in one inner LinearLayout and are looked up there by their position in the
 * list.
 */
internal class TranslationPickerWidget @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defAttr: Int = 0,
) : HorizontalScrollView(context, attr, defAttr) {

    companion object {
        /**
         * Delay before a blinked icon returns to the normal tint.
         */
        private const val BLINK_PERIOD_MILLS = 1000L
    }

    /**
     * The divider is shown only between children, so spacing appears between items but not at the
     * ends; the layout is added as the single child this scroll view holds, centered vertically.
     */
    private val rootContainer: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_14)
    }.also {
        addView(
            it,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        )
    }

    /**
     * Last rendered list, compared with equals to skip identical updates; while it is empty, the
     * next render counts as the first and scrolls without animation.
     */
    private var latestState: List<TranslationPickerItem> = emptyList()
    /**
     * Index of the selected simple item, set only during rendering and -1 until one is seen;
     * blinkItem ignores this index.
     */
    private var currentSelectedItemIndex = -1
    /**
     * Either the selected simple icon or the last rendered expandable container; the scroll after
     * each render targets it.
     */
    private var selectedView: View? = null

    private val normalColor = IColorVO.Attribute(R.attr.color_white_40).get(context)
    private val normalColorStateList by lazy { ColorStateList.valueOf(normalColor) }

    private val selectedColor = IColorVO.Attribute(R.attr.color_white_100).get(context)
    private val selectedColorStateList by lazy { ColorStateList.valueOf(selectedColor) }

    /**
     * One shared background for expandable containers, with its corner radius from dip(12);
     * clipToOutline on each container clips the labels to it.
     */
    private val expandedContainerBg: Drawable = GradientDrawable().also {
        it.cornerRadius = dip(12).toFloat()
        it.setColor(IColorVO.Attribute(R.attr.color_white_20).get(context))
    }
    private val expandedContainerDivider: Drawable =
        context.getDrawableOrThrow(R.drawable.space_w_4)

    /**
     * Receives the id of a tapped simple icon or expandable label.
     */
    var onClickListener: (translationId: String) -> Unit = {}

    /**
     * Called at the end of each expandable render that changed its container.
     */
    var onExpandedTranslationPickerItemShown: () -> Unit = {}

    /**
     * Pending tint reset posted by blinkItem, or null when nothing is blinking.
     */
    private var blinker: Runnable? = null

    fun acceptState(items: List<TranslationPickerItem>) {
        if (items.isEmpty()) {
            if (!isGone) visibility = GONE
            return
        } else {
            if (!isVisible) visibility = VISIBLE
        }

        // An equal list renders nothing, so the current views and any running blink stay as they
        // are.
        if (latestState == items) return

        // Cancels the pending reset and runs it at once, so a blinked icon is back to normal
        // before the new state applies its own tints.
        removeCallbacks(blinker)
        blinker?.run()
        blinker = null

        if (rootContainer.childCount > items.size) {
            rootContainer.removeViews(
                items.size - 1,
                rootContainer.childCount - items.size
            )
        }

        // After the first render, changes animate: views fade and slide to their new bounds. When
        // the animation ends, the layout is refreshed and the selected view is scrolled into
        // sight.
        if (latestState.isNotEmpty()) {
            TransitionSet().also {
                it.addTransition(Fade())
                it.addTransition(ChangeBounds())
            }.also { transition ->
                transition.addListener(object : Transition.TransitionListener {
                    override fun onTransitionEnd(transition: Transition) {
                        rootContainer.requestLayout()
                        selectedView?.also { scrollViewToVisibleState(it) }
                    }

                    override fun onTransitionResume(transition: Transition) {}
                    override fun onTransitionPause(transition: Transition) {}
                    override fun onTransitionCancel(transition: Transition) {}
                    override fun onTransitionStart(transition: Transition) {}
                })

                // This call has to come before the render loop, because it captures the start
                // state now and animates the changes made afterwards in this frame.
                TransitionManager.beginDelayedTransition(rootContainer, transition)
            }
        } else {
            // On the first render the scroll is posted so it runs after layout.
            post { selectedView?.also { scrollViewToVisibleState(it) } }
        }

        items.forEachIndexed { index, item ->
            when (item) {
                is TranslationPickerItem.Simple -> renderSimpleItem(index, item)
                is TranslationPickerItem.Expandable -> renderExpandableItem(index, item)
            }
        }

        latestState = items
    }

    fun blinkItem(index: Int) {
        if (index == currentSelectedItemIndex) return

        val view = if (index < rootContainer.childCount) {
            rootContainer.getChildAt(index)
        } else {
            null
        }

        if (view !is AppCompatImageView) return
        ImageViewCompat.setImageTintList(view, selectedColorStateList)

        blinker = Runnable {
            ImageViewCompat.setImageTintList(view, normalColorStateList)
        }.also { postDelayed(it, BLINK_PERIOD_MILLS) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(blinker)
    }

    private fun createSimpleItemView(): AppCompatImageView =
        AppCompatImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

    /**
     * Takes the child at index, or creates and inserts one when the row is shorter. A child of
     * another type is replaced. An icon whose tag equals the item returns early, keeping its tint
     * and click handler.
     */
    private fun renderSimpleItem(index: Int, item: TranslationPickerItem.Simple) {
        val childView: View = if (index < rootContainer.childCount) {
            rootContainer.getChildAt(index)
        } else {
            null
        } ?: createSimpleItemView().also { rootContainer.addView(it, index) }

        val view: AppCompatImageView

        if (childView is AppCompatImageView) {
            if (childView.tag is TranslationPickerItem.Simple && childView.tag == item) return
            view = childView
        } else {
            rootContainer.removeViewAt(index)
            view = createSimpleItemView().also { rootContainer.addView(it, index) }
        }

        // Selection is recorded here, so when several simple items are selected, the last one in
        // the list wins.
        if (item.isSelected) {
            ImageViewCompat.setImageTintList(view, selectedColorStateList)
            currentSelectedItemIndex = index
            selectedView = view
        } else {
            ImageViewCompat.setImageTintList(view, normalColorStateList)
        }

        // The item is stored as the tag for the equality check on the next render.
        item.icon.into(view)
        view.tag = item
        view.setOnClickListener { onClickListener(item.id) }
    }

    /**
     * Dividers at the start, between children and at the end pad each label inside the rounded
     * background.
     */
    private fun createExpandableItemView(): LinearLayout =
        LinearLayout(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            clipToOutline = true

            background = expandedContainerBg

            dividerDrawable = expandedContainerDivider
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or
                    LinearLayout.SHOW_DIVIDER_BEGINNING or
                    LinearLayout.SHOW_DIVIDER_END
        }

    /**
     * Uses the same lookup and reuse as renderSimpleItem, but keyed on LinearLayout. Surplus
     * labels are then removed from the front and missing ones appended. For example, with 3 labels
     * and 2 entries, label 0 is removed and the remaining two are updated in place.
     */
    private fun renderExpandableItem(index: Int, item: TranslationPickerItem.Expandable) {
        val view: View = if (index < rootContainer.childCount) {
            rootContainer.getChildAt(index)
        } else {
            null
        } ?: createExpandableItemView().also { rootContainer.addView(it, index) }

        val container: LinearLayout

        if (view is LinearLayout) {
            if (view.tag is TranslationPickerItem.Expandable && view.tag == item) return
            container = view
        } else {
            rootContainer.removeViewAt(index)
            container = createExpandableItemView().also { rootContainer.addView(it, index) }
        }

        if (container.childCount > item.items.size) {
            container.removeViews(
                0,
                container.childCount - item.items.size,
            )
        }

        // This index shadows the outer one and counts labels within this container.
        item.items.forEachIndexed { index, expandableItem ->
            val childView: View? = if (index < container.childCount) {
                container.getChildAt(index)
            } else {
                null
            }


            val textView: MaterialTextView = if (childView is MaterialTextView) {
                childView
            } else {
                // A missing label is created and appended at the end of the container.
                MaterialTextView(context).apply {
                    isClickable = true
                    TextViewCompat.setTextAppearance(this, R.style.Widget_Betting_Text_Bold_16)
                    minWidth = dip(24)
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    gravity = Gravity.CENTER
                }.also { container.addView(it) }
            }

            textView.text = expandableItem.name.get(context)
            textView.setTextColor(if (expandableItem.isSelected) selectedColor else normalColor)
            textView.setOnClickListener { onClickListener(expandableItem.id) }
        }

        // An expandable container always becomes the scroll target, even when none of its labels
        // is selected.
        selectedView = container

        container.tag = item
        onExpandedTranslationPickerItemShown()
    }

    private fun scrollViewToVisibleState(view: View) {
        // Runs after the view's next layout pass. Adding the inner row's left converts the view's
        // edges to this scroll view's content coordinates.
        view.post {
            val viewLeft = rootContainer.left + view.left
            val viewRight = rootContainer.left + view.right
            // Example: with width 300, no padding and scrollX 0, a view whose right edge is at 350
            // scrolls to 50, which lines its right edge up with the visible edge. A view starting
            // at or left of the visible left edge is lined up with that edge instead.
            if (viewRight > scrollX + width - paddingRight) {
                smoothScrollTo(viewRight - width + paddingRight, 0)
            } else if (viewLeft <= scrollX + paddingLeft) {
                smoothScrollTo(viewLeft - paddingLeft, 0)
            }
        }
    }
}
