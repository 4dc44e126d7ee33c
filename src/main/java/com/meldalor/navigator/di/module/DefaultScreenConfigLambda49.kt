/*
 * Gives every SuperexpressPayload the ScreenConfig.primaryForwardMain preset rather than plain
 * primaryForward, whatever the payload holds.
 */
package com.meldalor.navigator.di.module

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.superexpress.api.ui.data.SuperexpressPayload

internal val DefaultScreenConfigLambda49: (SuperexpressPayload) -> ScreenConfig = { ScreenConfig.primaryForwardMain }
