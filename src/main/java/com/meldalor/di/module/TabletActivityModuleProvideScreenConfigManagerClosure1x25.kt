/*
 * Maps every TicketFormPayload to ScreenConfig.Modal, ignoring the payload's contents, as a
 * stateless singleton function object.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketFormPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x25 : (TicketFormPayload) -> ScreenConfig {
	override fun invoke(payload: TicketFormPayload) = ScreenConfig.Modal
}
