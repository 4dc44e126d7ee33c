/*
 * Carries the screen-mode flags handed to updateSettings on the web games view model.
 */
package com.meldalor.webgames.impl.ui.view

data class WebGamesSettings(
    val isFullScreen: Boolean,
    val isLandscape: Boolean,
    val force: Boolean
)
