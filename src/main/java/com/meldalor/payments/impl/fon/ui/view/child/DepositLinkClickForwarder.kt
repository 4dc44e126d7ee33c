/*
 * Passes a clicked link string straight to the footer delegate's onLinkClickListener.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class DepositLinkClickForwarder(
    private val delegate: IFooterViewDelegate
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        delegate.onLinkClickListener(p1)
    }
}
