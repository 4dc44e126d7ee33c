/*
 * Lists the navigation commands the router emits for the UI to perform; objects carry no data, and
 * only ShowDialog holds a dialog content creator and a cancel flag.
 */
package com.meldalor.paymentsettings.ui.routing

import com.meldalor.core.ui.dialog.DialogContentHolder

sealed class DepositSettingsRoutingAction {
    object OpenSettingsScreen : DepositSettingsRoutingAction()

    object OpenNewCardWalletScreen : DepositSettingsRoutingAction()

    class ShowDialog(
        val dialogCreator: DialogContentHolder.ContentCreator<*>,
        val terminateOnCancel: Boolean
    ) : DepositSettingsRoutingAction()

    object DismissDialog : DepositSettingsRoutingAction()

    /**
     * Externally means the host leaves the deposit-settings flow; Internally goes back within it.
     */
    object PopBackStackExternally : DepositSettingsRoutingAction()

    object PopBackStackInternally : DepositSettingsRoutingAction()
}
