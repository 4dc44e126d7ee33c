/*
 * Lets a String callback reach the delegate's phone-or-email click handler, passing every string
 * as received.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterCallback23(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(p1: String) {
        delegate.onPhoneOrEmailButtonClick(p1)
    }
}
