/*
 * Gives every AppBlockingUpdatePayload the ScreenConfig.modal preset, whatever the payload's
 * contents.
 */
package com.meldalor.navigator.di.module

import com.meldalor.appupdate.api.ui.data.AppBlockingUpdatePayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda60: (AppBlockingUpdatePayload) -> ScreenConfig = { ScreenConfig.modal }
