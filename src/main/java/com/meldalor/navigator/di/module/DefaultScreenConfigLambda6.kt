/*
 * PromosPayload always maps to ScreenConfig.primaryForward, and the payload is not read.
 */
package com.meldalor.navigator.di.module

import com.meldalor.loyalty.api.ui.data.PromosPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda6: (PromosPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
