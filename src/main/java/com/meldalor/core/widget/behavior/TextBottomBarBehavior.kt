/*
 * Keeps a transient bar directly above a bottom sheet in the same CoordinatorLayout and turns off
 * swipe dismissal. layoutDependsOn takes as a dependency only a sibling whose behavior is
 * BottomSheetBehavior. It places the bar at once when such a sibling is found.
 * onDependentViewChanged places it again each time the sheet moves.
 */
package com.meldalor.core.widget.behavior

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar

class TextBottomBarBehavior : BaseTransientBottomBar.Behavior() {

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val dependencyLayoutParams = dependency.layoutParams
        // Placing the bar here means it is already in position before the first change callback
        // arrives.
        return isDependencyBottomSheet(dependencyLayoutParams).also {
            if (it) recalculateChildPosition(child, dependency)
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        recalculateChildPosition(child, dependency)
        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun canSwipeDismissView(child: View): Boolean {
        // Returning false means the bar can never be swiped away.
        return false
    }

    private fun isDependencyBottomSheet(dependencyLayoutParams: ViewGroup.LayoutParams) = when (dependencyLayoutParams) {
        is CoordinatorLayout.LayoutParams -> dependencyLayoutParams.behavior is BottomSheetBehavior<*>
        else -> false
    }

    private fun recalculateChildPosition(child: View, dependency: View) {
        // For a sheet top at y=1500 and a bar 120 high, the bar's y becomes 1380. A height of 0
        // means the bar is not measured yet, so the same formula is run after the next layout.
        if (child.height != 0) child.y = dependency.y - child.height
        else child.post { child.y = dependency.y - child.height }
    }
}
