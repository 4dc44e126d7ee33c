/*
 * Keeps the app bar still while one registered view scrolls, and leaves nested scrolls from every
 * other view alone. The caller registers the view with setIndependentlyNestedScrollingView.
 * onStartNestedScroll then records whether the current scroll comes from that view.
 * onInterceptTouchEvent reads the same flag, so the bar also stops taking touch drags until an
 * ACTION_CANCEL clears it.
 */
package com.meldalor.core.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

class CustomAppBarLayoutBehavior(
    context: Context,
    attrs: AttributeSet
) : AppBarLayout.Behavior(context, attrs) {

    /**
     * Matched by reference against each nested scroll target. While it is null, no target matches.
     */
    private var independentView: View? = null

    /**
     * Stays true after the scroll ends. It is cleared only by ACTION_CANCEL in
     * onInterceptTouchEvent or by a nested scroll from another target.
     */
    private var isIndependentViewScrolling: Boolean = false


    fun setIndependentlyNestedScrollingView(view: View) {
        independentView = view
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int
    ): Boolean {
        // Nested scrolling of the independent view must not move the app bar
        isIndependentViewScrolling = (target == independentView)
        // Returning false declines the scroll, so the bar gets no pre-scroll or post-scroll calls
        // for it.
        return !isIndependentViewScrolling
                && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            isIndependentViewScrolling = false
        }
        return !isIndependentViewScrolling && super.onInterceptTouchEvent(parent, child, ev)
    }
}
