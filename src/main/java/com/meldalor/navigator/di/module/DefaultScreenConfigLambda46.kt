/*
 * Maps any HelpCenterPayload to the shared ScreenConfig.primaryForward preset and ignores the
 * payload's contents entirely.
 */
package com.meldalor.navigator.di.module

import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda46: (HelpCenterPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
