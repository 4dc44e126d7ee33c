/*
 * Returns a copy of the given screen config with its opening behavior set to Root, keeping its
 * other properties as they were in the original.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior

internal object SignUpOrchestratorFragmentShowCompleteClosure : (ScreenConfig) -> ScreenConfig {

    override fun invoke(config: ScreenConfig): ScreenConfig {
        return config.copy(behavior = OpenScreenBehavior.Root)
    }
}
