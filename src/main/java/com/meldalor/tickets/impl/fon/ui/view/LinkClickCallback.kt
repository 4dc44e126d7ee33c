/*
 * Exposes the footer delegate's link handler as a plain String callback that forwards each URL as
 * it arrives.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class LinkClickCallback(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(url: String) {
        delegate.onLinkClickListener(url)
    }
}
