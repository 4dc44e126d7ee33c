package com.meldalor.navigator.di.module

import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda27: (ResultsFilterPayload) -> ScreenConfig = { ScreenConfig.modal }
