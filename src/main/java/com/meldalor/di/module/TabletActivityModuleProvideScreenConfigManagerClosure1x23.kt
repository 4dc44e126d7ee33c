/*
 * Each TicketPayload is shown as ScreenConfig.Modal, because the payload is never read and its
 * contents cannot change it.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketPayload

/**
 * The configuration for [TicketPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x23 : (TicketPayload) -> ScreenConfig {
    override fun invoke(payload: TicketPayload) = ScreenConfig.Modal
}
