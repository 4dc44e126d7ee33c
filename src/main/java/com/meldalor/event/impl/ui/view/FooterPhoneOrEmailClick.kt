/*
 * Adapts a String callback to the footer delegate, forwarding each received string unchanged to
 * onPhoneOrEmailButtonClick.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterPhoneOrEmailClick(private val delegate: IFooterViewDelegate) : (String) -> Unit {
    override fun invoke(arg: String) {
        delegate.onPhoneOrEmailButtonClick(arg);
    }
}
