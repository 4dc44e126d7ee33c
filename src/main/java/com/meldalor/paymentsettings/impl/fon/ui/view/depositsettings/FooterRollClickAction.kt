/*
 * Forwards the Boolean it receives unchanged to the footer delegate's onFooterRollClick handler.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterRollClickAction(
    private val delegate: IFooterViewDelegate
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        delegate.onFooterRollClick(p1)
    }
}
