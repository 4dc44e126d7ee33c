package com.meldalor.top.impl.fon.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig

/**
 * Заменяет конфигурацию экрана на primaryForwardMain.
 */
internal object TopFragmentOnQuickGameItemClick1: (ScreenConfig) -> ScreenConfig  by { ScreenConfig.primaryForwardMain }
