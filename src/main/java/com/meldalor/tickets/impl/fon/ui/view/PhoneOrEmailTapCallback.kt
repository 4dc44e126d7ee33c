/*
 * Forwards tapped text to the same onPhoneOrEmailButtonClick handler that
 * PhoneOrEmailClickCallback uses, as a String callback.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailTapCallback(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(text: String) {
        delegate.onPhoneOrEmailButtonClick(text)
    }
}
