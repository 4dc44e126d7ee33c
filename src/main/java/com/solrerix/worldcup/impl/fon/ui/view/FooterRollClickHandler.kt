/*
 * Exposes a footer view delegate as a Boolean callback that forwards each flag to
 * onFooterRollClick.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterRollClickHandler(private val receiver: IFooterViewDelegate) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean): Unit = receiver.onFooterRollClick(p1)
}
