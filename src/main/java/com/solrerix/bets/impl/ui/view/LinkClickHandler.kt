/*
 * Hands a clicked link string to the footer delegate, and skips the call when the delegate is
 * null.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class LinkClickHandler(private val owner: IFooterViewDelegate?) : (String) -> Unit {
    override fun invoke(link: String) {
        owner?.onLinkClickListener(link)
    }
}
