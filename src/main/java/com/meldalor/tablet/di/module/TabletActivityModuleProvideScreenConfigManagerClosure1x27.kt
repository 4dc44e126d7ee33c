/*
 * Maps every results filter payload to the modal screen configuration; the payload argument is
 * accepted but never read.
 */
package com.meldalor.tablet.di.module

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.results.ui.data.ResultsFilterPayload

internal object TabletActivityModuleProvideScreenConfigManagerClosure1x27 : (ResultsFilterPayload) -> ScreenConfig {
    override fun invoke(payload: ResultsFilterPayload) = ScreenConfig.Modal
}
