/*
 * Footer link callback that forwards each clicked link string unchanged to
 * IFooterViewDelegate.onLinkClickListener.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class SearchFragmentLinkClick(
    private val footerViewDelegate: IFooterViewDelegate,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        footerViewDelegate.onLinkClickListener(p1)
    }
}
