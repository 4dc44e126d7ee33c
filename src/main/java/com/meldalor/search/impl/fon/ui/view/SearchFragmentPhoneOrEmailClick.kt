/*
 * Footer callback that passes each phone or email string it receives, unchanged, to
 * IFooterViewDelegate.onPhoneOrEmailButtonClick.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class SearchFragmentPhoneOrEmailClick(
    private val footerViewDelegate: IFooterViewDelegate,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        footerViewDelegate.onPhoneOrEmailButtonClick(p1)
    }
}
