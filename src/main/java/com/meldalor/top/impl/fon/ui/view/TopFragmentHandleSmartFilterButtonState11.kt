package com.meldalor.top.impl.fon.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

/**
 * Копия конфигурации экрана с ролью Primary.
 */
internal object TopFragmentHandleSmartFilterButtonState11: (ScreenConfig) -> ScreenConfig by { it.copy(ScreenRole.Primary()) }
