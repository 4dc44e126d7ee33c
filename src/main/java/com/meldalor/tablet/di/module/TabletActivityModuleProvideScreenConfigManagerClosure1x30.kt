/*
 * Maps every chat payload to the primary root screen configuration; the payload's fields do not
 * affect it.
 */
package com.meldalor.tablet.di.module

import com.meldalor.chat.ui.data.ChatPayload
import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x30 : (ChatPayload) -> ScreenConfig {
    override fun invoke(payload: ChatPayload) = ScreenConfig.PrimaryRoot
}
