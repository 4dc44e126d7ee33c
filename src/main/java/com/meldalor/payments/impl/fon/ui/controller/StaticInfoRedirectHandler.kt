/*
 * Wraps the given URL in a WebRedirect.InfoPage UI event and sends it through the controller's
 * uiEventCallback, which then handles the redirect.
 */
package com.meldalor.payments.impl.fon.ui.controller

import com.meldalor.payments.commons.ui.routing.PaymentFormControllerUIEvent

internal class StaticInfoRedirectHandler(
    private val controller: PaymentFormController<*>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        controller.uiEventCallback.invoke(PaymentFormControllerUIEvent.WebRedirect.InfoPage(url))
    }
}
