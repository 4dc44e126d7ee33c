/*
 * Closed set of navigation requests a router accepts: two screens, showing or dismissing a dialog,
 * and going back; a dialog request carries its content creator and a terminate-on-cancel flag.
 */
package com.meldalor.paymentsettings.ui.routing

import com.meldalor.core.ui.dialog.DialogContentHolder

sealed class DepositSettingsRoutingEvent {
    object ShowSettingsScreen : DepositSettingsRoutingEvent()

    object ShowNewCardWalletScreen : DepositSettingsRoutingEvent()

    class ShowDialog(
            val dialogCreator: DialogContentHolder.ContentCreator<*>,
            val terminateOnCancel: Boolean
    ) : DepositSettingsRoutingEvent()

    object DismissDialog : DepositSettingsRoutingEvent()

    object GoBack : DepositSettingsRoutingEvent()
}
