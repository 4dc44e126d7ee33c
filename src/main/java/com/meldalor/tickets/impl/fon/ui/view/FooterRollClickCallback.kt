/*
 * Exposes the footer delegate as a Boolean callback that passes the roll's open state to
 * onFooterRollClick unchanged.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterRollClickCallback(private val delegate: IFooterViewDelegate) : (Boolean) -> Unit {

    override fun invoke(isOpen: Boolean) {
        delegate.onFooterRollClick(isOpen)
    }
}
