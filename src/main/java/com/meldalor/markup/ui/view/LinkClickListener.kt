package com.meldalor.markup.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Passes a tapped footer link to the footer view delegate.
 */
internal class LinkClickListener(private val delegate: IFooterViewDelegate) : (String) -> Unit {
    override fun invoke(url: String) {
        delegate.onLinkClickListener(url)
    }
}
