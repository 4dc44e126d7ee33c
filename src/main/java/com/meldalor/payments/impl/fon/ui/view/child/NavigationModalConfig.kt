package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

// Replaces the role with a modal one, keeping the rest of the config
private object NavigationModalConfig : (ScreenConfig) -> ScreenConfig by {
    /**
     * Only the role changes; every other field is carried over by copy.
     */
    it.copy(ScreenRole.Modal())
}
