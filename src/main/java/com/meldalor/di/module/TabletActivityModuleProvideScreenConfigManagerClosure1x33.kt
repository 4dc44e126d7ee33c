/*
 * Maps every SuperexpressHistoryPayload to ScreenConfig.PrimaryRoot, ignoring the payload's
 * contents, so the result depends only on payload type.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x33 : (SuperexpressHistoryPayload) -> ScreenConfig {
	override fun invoke(payload: SuperexpressHistoryPayload) = ScreenConfig.PrimaryRoot
}
