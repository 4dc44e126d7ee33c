/*
 * Passes a String through to the footer delegate's onLinkClickListener unchanged
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class LinkClickReference(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit by receiver::onLinkClickListener
