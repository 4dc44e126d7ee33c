/*
 * Also calls onPhoneOrEmailButtonClick, so for any string it behaves the same as
 * PhoneOrEmailButtonClickFunction.
 */
package com.meldalor.subscription.impl.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate

internal class PhoneOrEmailClickFunction(private val receiver: IFooterViewDelegate
) : kotlin.Function1<kotlin.String, kotlin.Unit> {

    override fun invoke(p1: String) {
        receiver.onPhoneOrEmailButtonClick(p1)
    }
}
