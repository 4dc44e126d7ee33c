/*
 * Returns ScreenConfig.modal for each WorldCupPlayOffDetailsPayload and ignores the argument
 * itself.
 */
package com.meldalor.navigator.di.module

import com.solrerix.worldcup.api.ui.data.WorldCupPlayOffDetailsPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda55: (WorldCupPlayOffDetailsPayload) -> ScreenConfig = { ScreenConfig.modal }
