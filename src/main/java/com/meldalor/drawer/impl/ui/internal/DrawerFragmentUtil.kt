/*
 * Applies a DrawerHeaderState to the drawer header views by handing the state to the top widget
 * first and then taking one branch per state kind to set each bottom widget's and divider's
 * visibility. Each visibility write is guarded by a check of the current value, so calling again
 * with the same state leaves the views as they are. All three branches hide the top divider and
 * show the bottom divider. A state that matches none of the branches changes only what the top
 * widget does in acceptState.
 */
package com.meldalor.drawer.impl.ui.internal

import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.drawer.impl.ui.data.BalanceState
import com.meldalor.drawer.impl.ui.data.DrawerHeaderState
import com.meldalor.drawer.impl.ui.widget.drawerheaderbottom.AuthorizedHeaderBottomWidget
import com.meldalor.drawer.impl.ui.widget.drawerheaderbottom.UnauthorizedHeaderBottomWidget
import com.meldalor.drawer.impl.ui.widget.drawerheadertop.DrawerHeaderTopWidget

internal object DrawerFragmentUtil {

    fun updateHeaderState(
        headerState: DrawerHeaderState,
        zeroBalanceButtonCallback: () -> Unit,
        totalBetsProfitCallback: () -> Unit,
        inAppMessagesCallback: () -> Unit,
        accountCallback: () -> Unit,
        unauthorizedHeaderBottomWidget: UnauthorizedHeaderBottomWidget,
        drawerHeaderTopWidget: DrawerHeaderTopWidget,
        authorizedHeaderBottomWidget: AuthorizedHeaderBottomWidget,
        headerBottomDivider: View,
        headerTopDivider: View
    ) {
        // The top widget gets the state in every case, before the branch picks which views to
        // show.
        drawerHeaderTopWidget.acceptState(headerState)
        when {
            headerState is DrawerHeaderState.Authorized.Primary -> {
                with(drawerHeaderTopWidget) {
                    // Click callbacks are wired only for the Primary state, so the other states
                    // leave whatever callbacks were set before.
                    setZeroBalanceButtonCallback(zeroBalanceButtonCallback)
                    setTotalBetsProfitCallback(totalBetsProfitCallback)
                    setInAppMessagesCallback(inAppMessagesCallback)
                    setAccountCallback(accountCallback)
                }
                if (!headerTopDivider.isGone) headerTopDivider.visibility = View.GONE
                // The authorized bottom widget receives the state before its visibility is
                // decided, so its content is current even if it ends up hidden.
                authorizedHeaderBottomWidget.acceptState(headerState)
                unauthorizedHeaderBottomWidget.run {
                    if (!isGone) visibility = View.GONE
                }
                authorizedHeaderBottomWidget.apply {
                    // For example, if payment is available but the balance is ZeroBalance, the
                    // widget is hidden, and it is hidden too whenever payment is unavailable.
                    if (
                        headerState.isPaymentAvailable
                        && headerState.balance !is BalanceState.Data.ZeroBalance
                    ) {
                        if (!isVisible) visibility = View.VISIBLE
                    } else {
                        if (!isGone) visibility = View.GONE
                    }
                }
                if (!headerBottomDivider.isVisible) headerBottomDivider.visibility = View.VISIBLE
            }
            // The Account state hides both bottom widgets, which leaves only the bottom divider
            // under the top widget.
            headerState is DrawerHeaderState.Authorized.Account -> {
                authorizedHeaderBottomWidget.run {
                    if (!isGone) visibility = View.GONE
                }
                unauthorizedHeaderBottomWidget.run {
                    if (!isGone) visibility = View.GONE
                }
                if (!headerBottomDivider.isVisible) headerBottomDivider.visibility = View.VISIBLE
                if (!headerTopDivider.isGone) headerTopDivider.visibility = View.GONE
            }
            headerState is DrawerHeaderState.Unauthorized -> {
                // Unauthorized shows its own bottom widget and hides the authorized one, so only
                // one of the two is visible.
                if (!unauthorizedHeaderBottomWidget.isVisible) unauthorizedHeaderBottomWidget.visibility = View.VISIBLE
                if (!headerBottomDivider.isVisible) headerBottomDivider.visibility = View.VISIBLE
                authorizedHeaderBottomWidget.run {
                    if (!isGone) visibility = View.GONE
                }
                if (!headerTopDivider.isGone) headerTopDivider.visibility = View.GONE
            }
        }
    }
}
