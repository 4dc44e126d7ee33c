/*
 * Positions the transient bar inside a CoordinatorLayout so that it follows a bottom sheet.
 * CoordinatorLayout asks layoutDependsOn about each sibling. Only a sibling whose layout params
 * carry a BottomSheetBehavior becomes a dependency, and each change of that sheet moves the bar
 * again. Swiping the bar away is disabled.
 */
package com.meldalor.core.impl.fon.ui.widget.bottombar

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.BaseTransientBottomBar

class TextBottomBarBehavior : BaseTransientBottomBar.Behavior() {
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Repositioning here too places the bar against the sheet as soon as the dependency is
        // found, not only on later sheet changes.
        val isDependent = isDependencyBottomSheet(dependency.layoutParams)
        if (isDependent) {
            recalculateChildPosition(child, dependency)
            return true
        } else {
            return false
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        recalculateChildPosition(child, dependency)
        return super.onDependentViewChanged(parent, child, dependency)
    }

    private fun isDependencyBottomSheet(dependencyLayoutParams: ViewGroup.LayoutParams): Boolean {
        return dependencyLayoutParams is CoordinatorLayout.LayoutParams &&
            dependencyLayoutParams.behavior is BottomSheetBehavior<*>
    }

    // Keeps the bar right above the bottom sheet; waits for layout if the bar has no height yet
    private fun recalculateChildPosition(child: View, dependency: View) {
        if (child.height != 0) {
            // Example: with the sheet's top at y 1200 and a bar 80 tall, the bar's y becomes 1120.
            child.y = dependency.y - child.height
        } else {
            // The posted run reads height again after layout has had a chance to assign one.
            child.post {
                child.y = dependency.y - child.height
            }
        }
    }

    override fun canSwipeDismissView(child: View): Boolean {
        return false
    }
}
