/*
 * Combines the drawer type with the pin-code and show-logs visibility flags into one
 * DrawerFragment.MenuState, passing the three values to its constructor in the same order.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.DrawerState

import io.reactivex.functions.Function3

internal object DrawerFragmentSetupObserversClosure20 : Function3<DrawerState.Type, Boolean, Boolean, DrawerFragment.MenuState> {

    override fun apply(
        drawerType: DrawerState.Type,
        isPinCodeVisible: Boolean,
        isShowLogsVisible: Boolean
    ): DrawerFragment.MenuState = DrawerFragment.MenuState(
        drawerType,
        isPinCodeVisible,
        isShowLogsVisible
    )
}
