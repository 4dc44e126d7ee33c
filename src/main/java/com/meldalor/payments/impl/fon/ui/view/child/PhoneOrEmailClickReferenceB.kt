/*
 * Same forwarding as the A variant: a String goes to the footer delegate's
 * onPhoneOrEmailButtonClick
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.footer.api.ui.IFooterViewDelegate

private class PhoneOrEmailClickReferenceB(
    private val receiver: IFooterViewDelegate
) : (String) -> Unit by receiver::onPhoneOrEmailButtonClick
