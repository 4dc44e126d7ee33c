/*
 * Stateless function object that maps every ResultsFilterPayload to ScreenConfig.Modal without
 * reading any of its fields.
 */
package com.meldalor.di.module

import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.results.ui.data.ResultsFilterPayload

internal object NavigatorActivityModuleProvideScreenConfigManagerClosure1x19 : (ResultsFilterPayload) -> ScreenConfig {

    override fun invoke(payload: ResultsFilterPayload): ScreenConfig = ScreenConfig.Modal
}
