/*
 * Exposes the footer delegate's onFooterRollClick as a Boolean callback, forwarding each value
 * unchanged.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class FooterRollClickFunction(private val receiver: IFooterViewDelegate) : kotlin.Function1<kotlin.Boolean, kotlin.Unit> {

    override fun invoke(p1: Boolean) {
        receiver.onFooterRollClick(p1)
    }

}
