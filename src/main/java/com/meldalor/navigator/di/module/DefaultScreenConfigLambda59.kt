/*
 * Returns ScreenConfig.modal for every FavoriteTeamPayload and ignores the value passed in.
 */
package com.meldalor.navigator.di.module

import com.meldalor.feature.favoriteteam.api.ui.data.FavoriteTeamPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda59: (FavoriteTeamPayload) -> ScreenConfig = { ScreenConfig.modal }
