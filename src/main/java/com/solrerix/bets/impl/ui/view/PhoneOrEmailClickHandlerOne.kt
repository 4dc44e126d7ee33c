/*
 * Sends a phone string to the footer delegate's phone-or-email handler, and nothing happens when
 * the delegate is null.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailClickHandlerOne(private val owner: IFooterViewDelegate?) : (String) -> Unit {
    override fun invoke(phone: String) {
        owner?.onPhoneOrEmailButtonClick(phone)
    }
}
