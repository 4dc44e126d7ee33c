/*
 * Makes a child view depend on a fixed set of views and turns their combined height into a padding
 * value. register installs both callbacks on childBehavior and then attaches that behavior to the
 * child, so it must run before the layout passes that should react.
 */
package com.meldalor.superexpress.ui.view.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meldalor.core.ui.behavior.IBehaviorActionListener
import com.meldalor.core.ui.behavior.IBehaviorViewInfo
import com.solrerix.ui.core.common.ext.setCoordinatorBehavior

class BehaviorPaddingHelper<B, T, Z>(
    private val child: Z,
    private val childBehavior: B,
    private val paddingViewDependencies: Collection<T>,
    private val onNewPaddingHandler: (newPadding: Int) -> Unit
) where B : CoordinatorLayout.Behavior<*>,
        B : IBehaviorActionListener,
        T : View,
        Z : View {

    fun register() {
        childBehavior.layoutDependsOnCallback = { _, _, view ->
            checkViewDependency(view)
        }

        childBehavior.onDependentViewChangedCallback = { _, _, view ->
            checkViewDependency(view).apply {
                // Only a change in one of the listed views reports padding, for example two views
                // of height 56 and 48 give 104; with an empty collection nothing is ever reported.
                if (this) onNewPaddingHandler(foldPadding())
            }
        }

        child.setCoordinatorBehavior(childBehavior)
    }

    private fun checkViewDependency(view: View) = view in paddingViewDependencies

    /**
     * A height from IBehaviorViewInfo takes precedence over the view's measured height.
     */
    private fun foldPadding(): Int = paddingViewDependencies.map { (it as? IBehaviorViewInfo)?.viewHeight ?: it.height }.sum()
}
