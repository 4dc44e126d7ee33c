/*
 * A String function object that passes each received link type to the delegate's
 * onPhoneOrEmailButtonClick and adds no logic of its own.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class FooterPhoneOrEmailButtonClick27(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit {
  override fun invoke(linkType: String) {
    receiver.onPhoneOrEmailButtonClick(linkType)
  }
}
