/*
 * Wraps the footer delegate's onLinkClickListener as a String callback, passing each link value
 * through unchanged.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class LinkClickFunction(private val receiver: IFooterViewDelegate
) : kotlin.Function1<kotlin.String, kotlin.Unit> {

    override fun invoke(p1: String) {
        receiver.onLinkClickListener(p1)
    }
}
