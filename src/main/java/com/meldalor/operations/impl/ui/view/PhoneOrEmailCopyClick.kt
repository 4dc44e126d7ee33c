/*
 * Hands the text from a copy click to the footer delegate's onPhoneOrEmailButtonClick handler.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class PhoneOrEmailCopyClick(private val delegate: IFooterViewDelegate): (String) -> Unit {

    override fun invoke(text: String) {
        delegate.onPhoneOrEmailButtonClick(text)
    }
}
