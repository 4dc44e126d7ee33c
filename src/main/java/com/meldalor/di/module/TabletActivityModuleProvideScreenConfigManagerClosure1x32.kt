/*
 * Maps every TabletSuperexpressAutobetOutcomesPayload to ScreenConfig.Modal without reading the
 * payload; the result is fixed by type alone, not by any payload field.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x32 : (TabletSuperexpressAutobetOutcomesPayload) -> ScreenConfig {
	override fun invoke(payload: TabletSuperexpressAutobetOutcomesPayload) = ScreenConfig.Modal
}
