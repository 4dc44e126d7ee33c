package com.meldalor.markup.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

/**
 * Passes the footer's roll toggle to the footer view delegate.
 */
internal class FooterRollClickListener(private val delegate: IFooterViewDelegate) : (Boolean) -> Unit {
    override fun invoke(isRolled: Boolean) {
        delegate.onFooterRollClick(isRolled)
    }
}
