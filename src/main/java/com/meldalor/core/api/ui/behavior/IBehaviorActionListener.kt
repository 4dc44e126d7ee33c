/*
 * Holds optional callbacks for the CoordinatorLayout layout-dependency check and for
 * dependent-view changes, each taking the layout, child and dependency views.
 */
package com.meldalor.core.api.ui.behavior

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

interface IBehaviorActionListener {
    var onDependentViewChangedCallback: ((CoordinatorLayout, View, View) -> Boolean)?
    var layoutDependsOnCallback: ((CoordinatorLayout, View, View) -> Boolean)?
}
