/*
 * Turns a screen config into a copy whose role is modal and keeps its other settings.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.ScreenRole

private val PickClubConfig = { config: ScreenConfig -> config.copy(role = ScreenRole.Modal()) }
