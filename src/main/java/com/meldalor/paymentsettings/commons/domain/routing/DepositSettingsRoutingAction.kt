/*
 * Closed set of navigation commands on the output side of routing, which consumers receive in
 * bundles. Events come in, and these actions go out.
 */
package com.meldalor.paymentsettings.commons.domain.routing

import com.meldalor.dialog.android.api.IDialogContentCreator

sealed class DepositSettingsRoutingAction {

    object OpenSettingsScreen : DepositSettingsRoutingAction()

    object OpenNewCardWalletScreen : DepositSettingsRoutingAction()

    class ShowDialog(
        val dialogCreator: IDialogContentCreator<*>,
        val terminateOnCancel: Boolean
    ) : DepositSettingsRoutingAction()

    object DismissDialog : DepositSettingsRoutingAction()

    /**
     * The external and internal back-stack pops are separate objects, so a consumer can tell them
     * apart and handle each differently.
     */
    object PopBackStackExternally : DepositSettingsRoutingAction()

    object PopBackStackInternally : DepositSettingsRoutingAction()
}
