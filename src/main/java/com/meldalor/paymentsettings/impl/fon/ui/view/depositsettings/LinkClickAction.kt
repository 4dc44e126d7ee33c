/*
 * Hands the received string straight to the footer delegate's onLinkClickListener, with no checks.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class LinkClickAction(
    private val delegate: IFooterViewDelegate
) : (String) -> Unit {
    override fun invoke(p1: String) {
        delegate.onLinkClickListener(p1)
    }
}
