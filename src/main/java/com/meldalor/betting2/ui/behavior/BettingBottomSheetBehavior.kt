/*
 * Customizes a bottom sheet that starts hidden and hideable, and gets a rounded-top elevated
 * background once its state changes. It is lifted above a visible RestrictionWidget in the same
 * CoordinatorLayout. A flag set on nested pre-scroll and cleared on stop suspends that lifting
 * while the sheet's content scrolls, and removing the widget resets the offset to zero.
 */
package com.meldalor.betting2.ui.behavior

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.meldalor.R
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.restriction.ui.widget.RestrictionWidget
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import kotlin.math.abs

/**
 * Поведение BottomSheet-контейнера, поднимающее его над видимым RestrictionWidget
 */
class BettingBottomSheetBehavior : BottomSheetBehavior<View> {

    /**
     * This is the two-argument constructor that CoordinatorLayout uses when the behavior is named
     * in layout attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        isHideable = true
        state = STATE_HIDDEN

        // The 16dp elevation drives the overlay tint; only the top two corners are rounded by 8dp,
        // so the bottom edge stays square.
        val drawable = MaterialShapeDrawable.createWithElevationOverlay(context, context.dip(16).toFloat())
        drawable.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
            .setTopRightCorner(CornerFamily.ROUNDED, context.dip(8).toFloat())
            .build()

        drawable.fillColor = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_100).get(context))

        // The background is applied in the callback, so the sheet keeps its layout background
        // until the first state change; it is then reassigned on every change.
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                bottomSheet.background = drawable
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * True from the first pre-scroll of a nested scroll until its stop; while it is set, widget
     * movements do not reposition the sheet.
     */
    private var isNestedScrolling: Boolean = false

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        isNestedScrolling = true
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        isNestedScrolling = false
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Adds RestrictionWidget as a dependency so that its position and size changes reach
        // onDependentViewChanged.
        return super.layoutDependsOn(parent, child, dependency) || dependency is RestrictionWidget
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return when {
            dependency is RestrictionWidget && dependency.isVisible && !isNestedScrolling -> {
                // Lifts the sheet by the widget's visible height: with height 120 and translationY
                // 40 the sheet moves to -80, and with translationY 0 it moves to -120.
                child.translationY = -abs(dependency.translationY - dependency.height)
                true
            }
            else -> super.onDependentViewChanged(parent, child, dependency)
        }
    }

    /**
     * Runs after the widget leaves the layout and clears any lift that onDependentViewChanged
     * applied.
     */
    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        super.onDependentViewRemoved(parent, child, dependency)
        child.translationY = 0f
    }
}
