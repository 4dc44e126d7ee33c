/*
 * The two display modes of the web screen, applied through setScreenMode.
 */
package com.meldalor.core.impl.fon.web.ui.viewmodel

enum class ScreenMode {
    WINDOWED,
    FULLSCREEN
}
