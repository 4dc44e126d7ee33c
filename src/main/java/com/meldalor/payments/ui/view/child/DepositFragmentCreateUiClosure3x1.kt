/*
 * Maps a ScreenConfig to the result of its copy call with a fresh ScreenRole.Modal, giving the
 * screen a modal role.
 */
package com.meldalor.payments.ui.view.child

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.ScreenRole

internal object DepositFragmentCreateUiClosure3x1 : Function1<ScreenConfig, ScreenConfig> {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return config.copy(ScreenRole.Modal())
    }

}
