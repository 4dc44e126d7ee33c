/*
 * Maps every tablet autobet outcomes payload to the modal screen configuration; the function type
 * is declared across two lines, but the result never depends on the payload.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressAutobetOutcomesPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x32 :
    (TabletSuperexpressAutobetOutcomesPayload) -> ScreenConfig {
    override fun invoke(payload: TabletSuperexpressAutobetOutcomesPayload) = ScreenConfig.Modal
}
