/*
 * Sends the received string to the footer delegate's onPhoneOrEmailButtonClick without altering
 * it.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailButtonAction15(
    private val delegate: IFooterViewDelegate
) : (String) -> Unit {
    override fun invoke(p1: String) {
        delegate.onPhoneOrEmailButtonClick(p1)
    }
}
