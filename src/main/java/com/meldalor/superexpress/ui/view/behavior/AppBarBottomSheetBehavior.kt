/*
 * AppBarLayout behavior that keeps the app bar out of gestures begun on a bottom sheet.
 * onStartNestedScroll records in isSheetTouched whether the scrolling child uses
 * BottomSheetBehavior and refuses the nested scroll if it does. While that flag is set,
 * onInterceptTouchEvent returns false; otherwise it defers to the base behavior.
 */
package com.meldalor.superexpress.ui.view.behavior

import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class AppBarBottomSheetBehavior : AppBarLayout.Behavior() {

    private var isSheetTouched = false

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // This is recomputed on every nested-scroll start, so a later scroll from a child that is
        // not a sheet clears it.
        isSheetTouched = (directTargetChild.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>

        return if (isSheetTouched) false else {
            super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent) = when (ev.actionMasked) {
        MotionEvent.ACTION_CANCEL -> {
            // Because the flag is cleared before the check, a cancel event always reaches the base
            // behavior.
            isSheetTouched = false

            if (isSheetTouched) false else {
                super.onInterceptTouchEvent(parent, child, ev)
            }
        }
        else -> if (isSheetTouched) false else {
            super.onInterceptTouchEvent(parent, child, ev)
        }
    }
}
