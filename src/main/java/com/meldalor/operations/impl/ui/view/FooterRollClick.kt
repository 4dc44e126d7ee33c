/*
 * Passes the footer's new rolled-up flag from a click to the footer view delegate.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterRollClick(private val delegate: IFooterViewDelegate): (Boolean) -> Unit {

    override fun invoke(isRolled: Boolean) {
        delegate.onFooterRollClick(isRolled)
    }
}
