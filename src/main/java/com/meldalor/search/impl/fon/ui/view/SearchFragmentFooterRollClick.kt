/*
 * Footer roll callback that hands each Boolean flag it receives, unaltered, to
 * IFooterViewDelegate.onFooterRollClick.
 */
package com.meldalor.search.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class SearchFragmentFooterRollClick(
    private val footerViewDelegate: IFooterViewDelegate,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        footerViewDelegate.onFooterRollClick(p1)
    }
}
