/*
 * Supplies fixed deposit alert text through a context function; the context is ignored.
 */
package com.meldalor.payments.impl.fon.ui.mapper

class DepositAlertText(
        private val text: String
) : (android.content.Context) -> CharSequence {
    override fun invoke(context: android.content.Context): CharSequence {
        return text
    }
}
