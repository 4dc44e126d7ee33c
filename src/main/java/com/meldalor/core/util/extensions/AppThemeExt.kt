/*
 * Maps a possibly null app theme to its analytics color-theme user property, with three default
 * themes sharing one value. A null theme, or any theme not listed, throws IllegalStateException.
 */
package com.meldalor.core.util.extensions

import com.meldalor.analytics.api.domain.ProductUserProperty
import com.meldalor.core.impl.fon.ui.theme.AppTheme

fun AppTheme?.toAnalyticsUserProperty() = when (this) {
    AppTheme.ParibetDefault,
    AppTheme.FbDefault,
    AppTheme.UbDefault -> ProductUserProperty.ColorTheme.default
    AppTheme.FonLight -> ProductUserProperty.ColorTheme.light
    AppTheme.FonDark -> ProductUserProperty.ColorTheme.dark
    AppTheme.FonRetro -> ProductUserProperty.ColorTheme.retro
    AppTheme.FonLoko -> ProductUserProperty.ColorTheme.loko
    AppTheme.Fon2DROTS -> ProductUserProperty.ColorTheme.two_drots
    AppTheme.FonCska -> ProductUserProperty.ColorTheme.cska
    else -> throw IllegalStateException("Analytics User Property is not specified for AppTheme: $this")
}
