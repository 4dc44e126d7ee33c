/*
 * Callback that receives help text, a rules link caption and a rules URL, each of which may be
 * null.
 */
package com.meldalor.payments.impl.fon.ui.callback

interface IFirstDepositPromoCallback {

    fun onHelpClicked(text: String?, rulesUrlCaption: String?, rulesUrl: String?)
}
