/*
 * Every TicketCategoryPayload gets ScreenConfig.Modal, since the argument is ignored and no field
 * of it alters the chosen configuration.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketCategoryPayload

/**
 * The configuration for [TicketCategoryPayload].
 */
internal object TabletActivityModuleProvideScreenConfigManagerClosure1x24 : (TicketCategoryPayload) -> ScreenConfig {
    override fun invoke(payload: TicketCategoryPayload) = ScreenConfig.Modal
}
