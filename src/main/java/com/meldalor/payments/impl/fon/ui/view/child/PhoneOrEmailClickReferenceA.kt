/*
 * Forwards a String to the footer delegate's onPhoneOrEmailButtonClick, usable as a plain function
 * value
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class PhoneOrEmailClickReferenceA(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit by receiver::onPhoneOrEmailButtonClick
