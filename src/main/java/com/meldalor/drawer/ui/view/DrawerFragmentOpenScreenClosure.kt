/*
 * A function object that ignores the incoming screen config and always returns
 * ScreenConfig.PrimaryRoot.
 */
package com.meldalor.drawer.ui.view

import com.meldalor.navigation.android.screen.config.ScreenConfig

internal object DrawerFragmentOpenScreenClosure : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return ScreenConfig.PrimaryRoot
    }
}
