/*
 * Callback that hands each received phone or email string as-is to the footer delegate's
 * onPhoneOrEmailButtonClick.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class SearchFragmentPhoneOrEmailClickAgain(
    private val footerViewDelegate: IFooterViewDelegate,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        footerViewDelegate.onPhoneOrEmailButtonClick(p1)
    }
}
