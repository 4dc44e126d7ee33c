/*
 * Boolean callback that passes the rolled flag as is to the footer delegate's onFooterRollClick.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

class FooterRollClick(private val delegate: IFooterViewDelegate) : (Boolean) -> Unit {
    override fun invoke(isRolled: Boolean) {
        delegate.onFooterRollClick(isRolled);
    }
}
