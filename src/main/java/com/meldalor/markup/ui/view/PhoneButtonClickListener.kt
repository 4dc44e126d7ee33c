package com.meldalor.markup.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Passes a tapped footer phone button to the footer view delegate.
 */
internal class PhoneButtonClickListener(private val delegate: IFooterViewDelegate) : (String) -> Unit {
    override fun invoke(url: String) {
        delegate.onPhoneOrEmailButtonClick(url)
    }
}
