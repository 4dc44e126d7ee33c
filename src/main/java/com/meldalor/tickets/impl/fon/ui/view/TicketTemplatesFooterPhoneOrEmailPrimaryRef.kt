/*
 * A string callback that passes its argument unchanged to the footer delegate's
 * onPhoneOrEmailButtonClick through KFunction1 delegation.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate
import kotlin.reflect.KFunction1

private class TicketTemplatesFooterPhoneOrEmailPrimaryRef(footerBehavior: IFooterViewDelegate)
    : (String) -> Unit,
      KFunction1<String, Unit> by (footerBehavior::onPhoneOrEmailButtonClick)
