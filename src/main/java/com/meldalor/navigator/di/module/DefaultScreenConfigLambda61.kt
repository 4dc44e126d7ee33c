/*
 * BettingHistoryFilterPayload always yields ScreenConfig.modal, and the lambda ignores its
 * argument.
 */
package com.meldalor.navigator.di.module

import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda61: (BettingHistoryFilterPayload) -> ScreenConfig = { ScreenConfig.modal }
