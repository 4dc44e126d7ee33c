/*
 * Passes a clicked footer link string on unchanged to the footer delegate's onLinkClickListener.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterLinkClickFunction(
       private val delegate: IFooterViewDelegate
) : Function1<String, Unit> {
       override fun invoke(p1: String) { delegate.onLinkClickListener(p1) }
}
