/*
 * Maps every history payload of this feature to the primary root screen configuration, ignoring
 * the payload's contents.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x33 : (SuperexpressHistoryPayload) -> ScreenConfig {
    override fun invoke(payload: SuperexpressHistoryPayload) = ScreenConfig.PrimaryRoot
}
