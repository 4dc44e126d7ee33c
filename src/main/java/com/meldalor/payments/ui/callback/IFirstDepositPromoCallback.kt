/*
 * Callback interface that reports a help tap with its text, its rules caption and its rules link.
 */
package com.meldalor.payments.ui.callback

interface IFirstDepositPromoCallback {
    fun onHelpClicked(text: String, rulesUrlCaption: String, rulesUrl: String)
}
