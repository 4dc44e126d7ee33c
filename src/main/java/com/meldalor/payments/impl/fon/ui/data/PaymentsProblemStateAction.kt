/*
 * Lists the actions a payment problem state can trigger: opening a given URI, or one of four fixed
 * destinations that carry no data.
 */
package com.meldalor.payments.impl.fon.ui.data

import android.net.Uri

sealed class PaymentsProblemStateAction {
    data class ActionOpenUrl(val uri: Uri) : PaymentsProblemStateAction()
    object ActionOpenDeposit : PaymentsProblemStateAction()
    object ActionOpenIdent : PaymentsProblemStateAction()
    object ActionOpenResponsibleGaming : PaymentsProblemStateAction()
    object ActionOpenSupport : PaymentsProblemStateAction()
}
