/*
 * A string callback that goes to the same onPhoneOrEmailButtonClick handler as the primary
 * reference and differs from it only in name.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate
import kotlin.reflect.KFunction1

private class TicketTemplatesFooterPhoneOrEmailSecondaryRef(footerBehavior: IFooterViewDelegate)
    : (String) -> Unit,
      KFunction1<String, Unit> by (footerBehavior::onPhoneOrEmailButtonClick)
