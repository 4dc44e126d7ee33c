/*
 * Adapts a footer delegate into a one-argument callback that passes each clicked link string
 * unchanged to onLinkClickListener.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class FooterLinkClick28(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit {
  override fun invoke(link: String) {
    receiver.onLinkClickListener(link)
  }
}
