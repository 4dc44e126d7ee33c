/*
 * Exposes the delegate's link-click handler as a String function, forwarding each string
 * unchanged.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterCallback24(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(p1: String) {
        delegate.onLinkClickListener(p1)
    }
}
