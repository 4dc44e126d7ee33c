/*
 * Drag callback refusing every drag, so touches on the app bar never drag it
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.google.android.material.appbar.AppBarLayout

private class NonDraggableAppBarCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
