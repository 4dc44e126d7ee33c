/*
 * Maps a ticket form payload to its screen configuration by returning ScreenConfig.primaryForward,
 * ignoring every field of the payload.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.tickets.ui.data.TicketFormPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x30 : Function1<TicketFormPayload, ScreenConfig> {
    override operator fun invoke(payload: TicketFormPayload) = ScreenConfig.primaryForward
}
