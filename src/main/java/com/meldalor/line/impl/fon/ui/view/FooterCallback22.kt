/*
 * Exposes the delegate's phone-or-email click handler as a String function, forwarding every
 * string unchanged.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterCallback22(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(p1: String) {
        delegate.onPhoneOrEmailButtonClick(p1)
    }
}
