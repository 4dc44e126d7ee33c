/*
 * Sends the text it receives, unchanged, to the footer delegate's phone-or-email button click
 * handler.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class PhoneOrEmailClickHandler(
	private val receiver: IFooterViewDelegate,
) : (String) -> Unit {

	override fun invoke(text: String) {
		receiver.onPhoneOrEmailButtonClick(text)
	}
}
