/*
 * Hands each clicked link string, without checking or changing it, to the footer view delegate.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class LinkClickHandler(
	private val receiver: IFooterViewDelegate,
) : (String) -> Unit {

	override fun invoke(link: String) {
		receiver.onLinkClickListener(link)
	}
}
