/*
 * Calls the same footer delegate method as the phone-or-email click handler, passing the received
 * text through unchanged.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class PhoneOrEmailTapHandler(
	private val receiver: IFooterViewDelegate,
) : (String) -> Unit {

	override fun invoke(text: String) {
		receiver.onPhoneOrEmailButtonClick(text)
	}
}
