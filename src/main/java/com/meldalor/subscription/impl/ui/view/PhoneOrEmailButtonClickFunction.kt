/*
 * Forwards each String it receives to the footer delegate's onPhoneOrEmailButtonClick, exposing
 * that handler as a function object.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailButtonClickFunction(private val receiver: IFooterViewDelegate
) : kotlin.Function1<kotlin.String, kotlin.Unit> {

    override fun invoke(p1: String) {
        receiver.onPhoneOrEmailButtonClick(p1)
    }
}
