package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.settings.api.ui.data.SelectLocalePayload

/**
 * The locale picker is shown as a dialog.
 */
internal val DefaultScreenConfigLambda12: (SelectLocalePayload) -> ScreenConfig = { ScreenConfig.modalDialog }
