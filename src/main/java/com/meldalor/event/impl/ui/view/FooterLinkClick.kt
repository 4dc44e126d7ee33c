/*
 * Adapts a String callback to the footer delegate, handing each received string unchanged to
 * onLinkClickListener.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterLinkClick(private val delegate: IFooterViewDelegate) : (String) -> Unit {
    override fun invoke(arg: String) {
        delegate.onLinkClickListener(arg);
    }
}
