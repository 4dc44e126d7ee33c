/*
 * Lays out a ViewPager2 so that it sits directly below a sibling EventHeaderWidget and takes the
 * height left over. Because layoutDependsOn always names the header as a dependency,
 * CoordinatorLayout handles the header before the pager. onMeasureChild then shrinks the pager by
 * the header's measured height, and onLayoutChild places it from the header's bottom. When no
 * header is among the dependencies, both steps fall back to the default behavior. The two rects
 * are reused scratch space for each layout pass, and the two callback properties let callers add
 * dependencies and react to dependency changes.
 */
package com.meldalor.event.impl.ui.behavior

import android.graphics.Rect
import android.view.Gravity
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.viewpager2.widget.ViewPager2

import com.meldalor.core.api.ui.behavior.IBehaviorActionListener
import com.meldalor.event.impl.ui.widget.eventheader.EventHeaderWidget

internal class EventFragmentListBehavior : CoordinatorLayout.Behavior<ViewPager2>(),
    IBehaviorActionListener {
    private val clearRect1 = Rect()
    private val clearRect2 = Rect()

    override var layoutDependsOnCallback: ((parent: CoordinatorLayout, child: View, dependency: View) -> Boolean)? =
        { _, _, _ -> false }
    override var onDependentViewChangedCallback: ((parent: CoordinatorLayout, child: View, dependency: View) -> Boolean)? =
        { _, _, _ -> false }

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: ViewPager2,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        val dependencies = parent.getDependencies(child)
        val header = findHeaderDependency(dependencies)
        if (header != null) {
            // If the parent passes a height spec of size 0, the parent's current height is used
            // instead.
            var availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
            if (availableHeight <= 0) {
                availableHeight = parent.height
            }
            // For example, 1920 available minus a 400 pixel header gives an EXACTLY spec of 1520,
            // while width and heightUsed pass through unchanged.
            val height = availableHeight - header.measuredHeight
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed)
            return true
        }
        return super.onMeasureChild(parent, child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewPager2, layoutDirection: Int): Boolean {
        val dependencies = parent.getDependencies(child)
        val header = findHeaderDependency(dependencies)
        if (header != null) {
            val lp = child.layoutParams as CoordinatorLayout.LayoutParams
            // Bounds the pager may occupy: its top is the header's bottom plus the top margin, it
            // is inset by parent padding and margins, and its bottom is header.bottom plus the
            // parent height, less bottom padding and margin.
            clearRect1.set(
                parent.paddingLeft + lp.leftMargin,
                header.bottom + lp.topMargin,
                parent.width - parent.paddingRight - lp.rightMargin,
                header.bottom + parent.height - parent.paddingBottom - lp.bottomMargin
            )
            // Fits the measured child into clearRect1 according to its gravity and the layout
            // direction, and writes the final frame into clearRect2.
            GravityCompat.apply(
                resolveGravity(lp.gravity),
                child.measuredWidth,
                child.measuredHeight,
                clearRect1,
                clearRect2,
                layoutDirection
            )
            child.layout(clearRect2.left, clearRect2.top, clearRect2.right, clearRect2.bottom)
            return true
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    /**
     * The header is always a dependency, and the callback or the superclass can add others.
     */
    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewPager2,
        dependency: View
    ): Boolean = dependency is EventHeaderWidget ||
        layoutDependsOnCallback?.invoke(parent, child, dependency) == true ||
        super.layoutDependsOn(parent, child, dependency)

    /**
     * Reports a change only if the callback or the superclass does; header movement on its own is
     * not handled here.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewPager2, dependency: View): Boolean =
        onDependentViewChangedCallback?.invoke(parent, child, dependency) == true ||
        super.onDependentViewChanged(parent, child, dependency)

    private fun findHeaderDependency(dependencies: List<View>): View? =
        dependencies.firstOrNull { it is EventHeaderWidget }

    /**
     * If no gravity is set, the pager is anchored at top-start.
     */
    private fun resolveGravity(gravity: Int): Int =
        if (gravity == Gravity.NO_GRAVITY) {
            GravityCompat.START or Gravity.TOP
        } else {
            gravity
        }
}
