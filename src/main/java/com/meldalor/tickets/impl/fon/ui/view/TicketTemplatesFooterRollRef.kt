/*
 * A Boolean callback delegated to the footer delegate's onFooterRollClick, which passes the flag
 * through unchanged.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.footer.api.ui.IFooterViewDelegate
import kotlin.reflect.KFunction1

private class TicketTemplatesFooterRollRef(footerBehavior: IFooterViewDelegate)
    : (Boolean) -> Unit,
      KFunction1<Boolean, Unit> by (footerBehavior::onFooterRollClick)
