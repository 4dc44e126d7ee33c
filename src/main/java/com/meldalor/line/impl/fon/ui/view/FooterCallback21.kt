/*
 * Exposes the delegate's roll-click handler as a Boolean function, forwarding each value
 * unchanged.
 */
package com.meldalor.line.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterCallback21(private val delegate: IFooterViewDelegate) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        delegate.onFooterRollClick(p1)
    }
}
