/*
 * Wraps a clicked phone number or email value in a PhoneOrEmailClicked event for the UI event
 * callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class PhoneOrEmailCallbackAlt(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (String) -> Unit {

    override fun invoke(value: String) {
        uiEventCallback.invoke(HelpCenterUiEvent.PhoneOrEmailClicked(value))
    }
}
