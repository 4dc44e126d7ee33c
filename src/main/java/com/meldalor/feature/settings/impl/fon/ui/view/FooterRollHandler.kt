/*
 * Passes the footer's rolled flag, true or false, unchanged to the footer view delegate's roll
 * click handler.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class FooterRollHandler(
	private val receiver: IFooterViewDelegate,
) : (Boolean) -> Unit {

	override fun invoke(isRolled: Boolean) {
		receiver.onFooterRollClick(isRolled)
	}
}
