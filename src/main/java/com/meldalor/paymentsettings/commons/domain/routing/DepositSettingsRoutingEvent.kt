/*
 * Requests that callers send to the router through acceptRoutingEvent.
 */
package com.meldalor.paymentsettings.commons.domain.routing

import com.meldalor.dialog.android.api.IDialogContentCreator

sealed class DepositSettingsRoutingEvent {

    object ShowSettingsScreen : DepositSettingsRoutingEvent()

    object ShowNewCardWalletScreen : DepositSettingsRoutingEvent()

    class ShowDialog(
        val dialogCreator: IDialogContentCreator<*>,
        val terminateOnCancel: Boolean
    ) : DepositSettingsRoutingEvent()

    object DismissDialog : DepositSettingsRoutingEvent()

    /**
     * Unlike the action side, GoBack does not say whether the back stack is popped externally or
     * internally.
     */
    object GoBack : DepositSettingsRoutingEvent()
}
