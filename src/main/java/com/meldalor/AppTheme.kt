/*
 * Defines the app's three themes; each constant bundles a string id, a style, a display-name
 * string, a pair of drawer icons and an optional raw map style, and a nested resolver reports
 * light mode only for Light.
 */
package com.meldalor

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.ui.theme.IAppTheme

enum class AppTheme(
    override val id: String,
    @StyleRes override val styleResId: Int,
    @StringRes val nameResId: Int,
    // res ids for leftside drawer icons
    val drawerIcons: DrawerIcons,
    @RawRes val mapStyleResId: Int?
) : IAppTheme {
    /**
     * Light is the only theme whose map style resource is null.
     */
    Light(
        "light",
        R.style.AppTheme_Base_Light,
        R.string.theme_name_light,
        DrawerIcons(R.drawable.ic_theme_light_off, R.drawable.ic_theme_light_on),
        mapStyleResId = null
    ),
    Dark(
        "dark",
        R.style.AppTheme_Base_Dark,
        R.string.theme_name_dark,
        DrawerIcons(R.drawable.ic_theme_dark_off, R.drawable.ic_theme_dark_on),
        R.raw.map_style_dark
    ),
    Retro(
        "retro",
        R.style.AppTheme_Base_Retro,
        R.string.theme_name_retro,
        DrawerIcons(R.drawable.ic_theme_retro_off, R.drawable.ic_theme_retro_on),
        R.raw.map_style_retro
    );

    /**
     * The first icon is the theme's off drawable and the second its on drawable.
     */
    data class DrawerIcons(val iconDefaultResId: Int, val iconSelectedResId: Int)

    class DefaultLightModeResolver : ScreenAppearance.ILightModeResolver {
        override fun isInLightMode(theme: IAppTheme): Boolean {
            // Any theme other than Light, including other IAppTheme implementations, counts as not
            // light.
            return theme == AppTheme.Light
        }
    }
}
