/*
 * Returns ScreenConfig.PrimaryForward for each TicketPayload, with the return type inferred and
 * the payload left unread.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x28 : (TicketPayload) -> ScreenConfig {

    override fun invoke(payload: TicketPayload) = ScreenConfig.PrimaryForward
}
