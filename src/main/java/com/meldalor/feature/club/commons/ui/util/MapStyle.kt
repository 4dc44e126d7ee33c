/*
 * Looks up the active theme by its id. Only if that theme is an AppTheme with a style resource is
 * the raw resource parsed into map style options; otherwise the result is null.
 */
package com.meldalor.feature.club.commons.ui.util

import android.content.Context
import com.meldalor.core.api.ui.theme.IThemeManager
import com.meldalor.core.impl.fon.ui.theme.AppTheme
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyle {
    fun get(context: Context, themeManager: IThemeManager): MapStyleOptions? {
        val style =
            (themeManager.getThemeById(themeManager.themeId) as? AppTheme)?.mapStyleResId?.let { styleResId ->
                MapStyleOptions.loadRawResourceStyle(context, styleResId)
            }
        return style
    }
}
