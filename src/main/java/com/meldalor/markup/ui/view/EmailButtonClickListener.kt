package com.meldalor.markup.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Passes a tapped footer e-mail button to the footer view delegate.
 */
internal class EmailButtonClickListener(private val delegate: IFooterViewDelegate) : (String) -> Unit {
    override fun invoke(url: String) {
        delegate.onPhoneOrEmailButtonClick(url)
    }
}
