/*
 * Gives every ticket form payload the PrimaryForward screen configuration; the payload's fields
 * are never read, so all map alike.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketFormPayload

object NavigatorActivityModuleProvideScreenConfigManagerClosure1x30 : (TicketFormPayload) -> ScreenConfig {
    override fun invoke(payload: TicketFormPayload): ScreenConfig {
        return ScreenConfig.PrimaryForward
    }
}
