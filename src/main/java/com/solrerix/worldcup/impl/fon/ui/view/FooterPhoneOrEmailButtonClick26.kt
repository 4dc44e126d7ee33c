/*
 * Wraps the footer delegate as a String callback, so every invocation hands its argument straight
 * to onPhoneOrEmailButtonClick.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class FooterPhoneOrEmailButtonClick26(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit {
  override fun invoke(linkType: String) {
    receiver.onPhoneOrEmailButtonClick(linkType)
  }
}
