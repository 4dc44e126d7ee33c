/*
 * Maps every SupportTicketsPayload to ScreenConfig.PrimaryRoot, ignoring the payload's contents,
 * so all such screens share one configuration.
 */
package com.meldalor.di.module

import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.navigation.ui.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x31 : (SupportTicketsPayload) -> ScreenConfig {
	override fun invoke(payload: SupportTicketsPayload) = ScreenConfig.PrimaryRoot
}
