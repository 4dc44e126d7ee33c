/*
 * Lets a CoordinatorLayout child keep its normal scrolling-view behaviour beneath an app bar while
 * also moving with any AbstractSnackbarMock in the same layout. It adds that view type as a
 * dependency, and each time one changes, the child's vertical translation is recomputed from it.
 */
package com.meldalor.ui.view.custom.behavior

import android.content.Context
import com.google.android.material.appbar.AppBarLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View

import com.meldalor.core.ui.view.custom.view.AbstractSnackbarMock

class SnackbarMockTranslationBehavior() : AppBarLayout.ScrollingViewBehavior() {

    /**
     * Two-argument form needed when the behavior is declared in XML layouts; the attributes are
     * ignored.
     */
    constructor(context: Context,
                attrs: AttributeSet) : this()

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return super.layoutDependsOn(parent, child, dependency) || dependency is AbstractSnackbarMock
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AbstractSnackbarMock) {
            // The child is pushed up by whatever part of the mock's height has not been translated
            // away, and is never pushed down. For example, height 120 and translationY 40 give
            // -80, while translationY 150 gives 0.
            child.translationY = Math.min(0f, dependency.translationY - dependency.height)
            true
        } else {
            super.onDependentViewChanged(parent, child, dependency)
        }
    }

}
