/*
 * Hands the clicked link's text to the footer delegate's onLinkClickListener, once per click.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class LinkClick(private val delegate: IFooterViewDelegate): (String) -> Unit {

    override fun invoke(text: String) {
        delegate.onLinkClickListener(text)
    }
}
