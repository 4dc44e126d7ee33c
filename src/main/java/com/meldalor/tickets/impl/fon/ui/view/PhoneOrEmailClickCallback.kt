/*
 * Turns the footer delegate into a String callback whose argument, an intent type, goes straight
 * to onPhoneOrEmailButtonClick.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailClickCallback(private val delegate: IFooterViewDelegate) : (String) -> Unit {

    override fun invoke(intentType: String) {
        delegate.onPhoneOrEmailButtonClick(intentType)
    }
}
