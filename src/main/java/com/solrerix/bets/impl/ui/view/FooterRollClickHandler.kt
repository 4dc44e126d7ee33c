/*
 * Forwards the footer's expanded flag to the delegate, and a null delegate makes each call a
 * no-op.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterRollClickHandler(private val owner: IFooterViewDelegate?) : (Boolean) -> Unit {
    override fun invoke(expanded: Boolean) {
        owner?.onFooterRollClick(expanded)
    }
}
