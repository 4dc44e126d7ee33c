/*
 * Forwards the boolean from a roll click, unchanged, to the footer delegate's onFooterRollClick.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class DepositFooterRollForwarder(
    private val delegate: IFooterViewDelegate
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        delegate.onFooterRollClick(p1)
    }
}
