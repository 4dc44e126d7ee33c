/*
 * Declares two nullable, settable callbacks that take a CoordinatorLayout and two views and return
 * a Boolean.
 */
package com.meldalor.core.ui.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

interface IBehaviorActionListener {
    var onDependentViewChangedCallback: ((CoordinatorLayout, View, View) -> Boolean)?

    var layoutDependsOnCallback: ((CoordinatorLayout, View, View) -> Boolean)?
}
