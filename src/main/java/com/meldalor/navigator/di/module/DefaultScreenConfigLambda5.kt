/*
 * Ignores its TicketPayload argument and always returns ScreenConfig.primaryForward as is.
 */
package com.meldalor.navigator.di.module

import com.meldalor.core.commons.payload.TicketPayload
import com.meldalor.navigation.api.screen.config.ScreenConfig

internal val DefaultScreenConfigLambda5: (TicketPayload) -> ScreenConfig = { ScreenConfig.primaryForward }
