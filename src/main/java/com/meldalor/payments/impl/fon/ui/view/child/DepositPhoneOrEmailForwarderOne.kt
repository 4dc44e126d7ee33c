/*
 * Forwards a phone or email string, unchanged, to the footer delegate's onPhoneOrEmailButtonClick.
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class DepositPhoneOrEmailForwarderOne(
    private val delegate: IFooterViewDelegate
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        delegate.onPhoneOrEmailButtonClick(p1)
    }
}
