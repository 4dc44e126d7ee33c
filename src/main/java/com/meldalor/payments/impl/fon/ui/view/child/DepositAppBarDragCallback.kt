/*
 * Drag callback that refuses every drag, so touches never move the app bar.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.google.android.material.appbar.AppBarLayout

class DepositAppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
}
