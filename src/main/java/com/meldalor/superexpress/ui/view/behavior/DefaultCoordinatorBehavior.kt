/*
 * ScrollingViewBehavior whose dependency handling can be widened by assignable callbacks, such as
 * the ones BehaviorPaddingHelper installs; the default callbacks return false, so the base class
 * alone decides.
 */
package com.meldalor.superexpress.ui.view.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.meldalor.core.ui.behavior.IBehaviorActionListener
import com.google.android.material.appbar.AppBarLayout

class DefaultCoordinatorBehavior : AppBarLayout.ScrollingViewBehavior(), IBehaviorActionListener {

    /**
     * A null callback acts like the default, since only an explicit true is counted.
     */
    override var layoutDependsOnCallback: ((CoordinatorLayout, View, View) -> Boolean)? = { _:CoordinatorLayout, _:View, _:View ->  false}
    override var onDependentViewChangedCallback: ((CoordinatorLayout, View, View) -> Boolean)? = { _:CoordinatorLayout, _:View, _:View ->  false}

    /**
     * A dependency exists if either the callback or the base class declares one.
     */
    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        layoutDependsOnCallback?.invoke(parent, child, dependency) == true || super.layoutDependsOn(parent, child, dependency)

    /**
     * When the callback returns true, the base offset logic is skipped for that change, so the
     * callback alone handles it.
     */
    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        if (onDependentViewChangedCallback?.invoke(parent, child, dependency) == true) true else super.onDependentViewChanged(parent, child, dependency)

    /**
     * Never takes part in nested scrolling.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = false

}
