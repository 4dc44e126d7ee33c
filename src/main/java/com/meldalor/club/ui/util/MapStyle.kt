/*
 * Loads the Google Maps style from the raw resource of the current theme.
 */
package com.meldalor.club.ui.util

import android.content.Context
import com.meldalor.AppTheme
import com.meldalor.core.ui.theme.IThemeManager
import com.google.android.gms.maps.model.MapStyleOptions

object MapStyle {

    fun get(context: Context, themeManager: IThemeManager): MapStyleOptions? {
        // The result is null when the current theme is not an AppTheme or has no mapStyleResId.
        val appTheme = themeManager
            .getThemeById(themeManager.themeId)
            .let { it as? AppTheme }

        return appTheme?.mapStyleResId?.let {
            MapStyleOptions.loadRawResourceStyle(context, it)
        }
    }
}
