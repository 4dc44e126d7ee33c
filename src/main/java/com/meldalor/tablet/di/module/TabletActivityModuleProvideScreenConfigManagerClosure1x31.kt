/*
 * Maps every support tickets payload to the primary root screen configuration, whatever the
 * payload's contents are.
 */
package com.meldalor.tablet.di.module

import com.meldalor.chat.ui.data.SupportTicketsPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x31 : (SupportTicketsPayload) -> ScreenConfig {
    override fun invoke(payload: SupportTicketsPayload) = ScreenConfig.PrimaryRoot
}
