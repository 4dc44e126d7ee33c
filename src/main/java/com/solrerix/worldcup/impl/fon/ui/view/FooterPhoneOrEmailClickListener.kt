/*
 * Adapts the footer delegate into a (String) -> Unit callback that forwards each phone or email
 * string.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterPhoneOrEmailClickListener(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit {
    override fun invoke(phoneOrEmail: String) {
        receiver.onPhoneOrEmailButtonClick(phoneOrEmail)
    }
}
