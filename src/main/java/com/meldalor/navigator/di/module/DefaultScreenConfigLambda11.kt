package com.meldalor.navigator.di.module

import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamListPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

/**
 * The favourite team list is shown as a dialog.
 */
internal val DefaultScreenConfigLambda11: (FavoriteTeamListPayload) -> ScreenConfig = { ScreenConfig.modalDialog }
