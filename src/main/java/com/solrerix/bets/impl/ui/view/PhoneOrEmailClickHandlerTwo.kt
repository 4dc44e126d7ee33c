/*
 * Forwards an email string to onPhoneOrEmailButtonClick in the same way, and a null delegate skips
 * the call.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailClickHandlerTwo(private val owner: IFooterViewDelegate?) : (String) -> Unit {
    override fun invoke(email: String) {
        owner?.onPhoneOrEmailButtonClick(email)
    }
}
