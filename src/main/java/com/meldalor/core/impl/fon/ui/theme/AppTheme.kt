/*
 * Defines the fixed set of UI themes and ties each one to the app variants allowed to use it,
 * together with its style, display name, optional map style and picker icon. Callers choose themes
 * only through the companion functions, which scan the constants in declaration order, so
 * reordering the constants changes which theme becomes a variant's default.
 */
package com.meldalor.core.impl.fon.ui.theme

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.AppVariant.FON_BY
import com.meldalor.core.api.appinfo.AppVariant.FON_CY
import com.meldalor.core.api.appinfo.AppVariant.FON_FB
import com.meldalor.core.api.appinfo.AppVariant.FON_FG
import com.meldalor.core.api.appinfo.AppVariant.FON_GR
import com.meldalor.core.api.appinfo.AppVariant.FON_KZ
import com.meldalor.core.api.appinfo.AppVariant.FON_RU
import com.meldalor.core.api.appinfo.AppVariant.FON_UB
import com.meldalor.core.api.appinfo.AppVariant.PARIBET_RU
import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.impl.fon.R

/**
 * Constructor arguments are positional in every constant below: id, style, allowed variants, name
 * string, map style (null where a constant passes no raw map style) and icon, with isFanTheme
 * named and otherwise false.
 */
@Suppress("Detekt.LongParameterList")
enum class AppTheme(
    override val id: String,
    @StyleRes override val styleResId: Int,
    private val appVariants: List<AppVariant>,
    @StringRes val nameResId: Int,
    @RawRes val mapStyleResId: Int?,
    @DrawableRes val icon: Int,
    val isFanTheme: Boolean = false
) : IAppTheme {
    FonLight(
        "light",
        R.style.AppTheme_Light,
        listOf(FON_RU, FON_CY, FON_KZ, FON_BY, FON_GR, FON_FG),
        R.string.theme_name_light,
        null,
        R.drawable.ic_light
    ),
    FonDark(
        "dark",
        R.style.AppTheme_Dark,
        listOf(FON_RU, FON_CY, FON_KZ, FON_BY, FON_GR, FON_FG),
        R.string.theme_name_dark,
        R.raw.map_style_dark,
        R.drawable.ic_dark
    ),
    FonRetro(
        "retro",
        R.style.AppTheme_Retro,
        listOf(FON_RU, FON_CY, FON_KZ, FON_BY, FON_GR, FON_FG),
        R.string.theme_name_retro,
        R.raw.map_style_retro,
        R.drawable.ic_retro
    ),
    /**
     * Fan themes list FON_FG nowhere, so that variant only ever gets the light, dark and retro
     * themes.
     */
    FonLoko(
        "loko",
        R.style.AppTheme_Loko,
        listOf(FON_RU, FON_CY, FON_KZ, FON_BY, FON_GR),
        R.string.theme_name_loko,
        null,
        R.drawable.ic_loko,
        isFanTheme = true
    ),
    FonCska(
        "cska",
        R.style.AppTheme_Cska,
        listOf(FON_RU, FON_CY, FON_KZ, FON_BY, FON_GR),
        R.string.theme_name_cska,
        null,
        R.drawable.ic_cska,
        isFanTheme = true
    ),
    /**
     * Offered to FON_RU alone.
     */
    Fon2DROTS(
        "2drots",
        R.style.AppTheme_2DROTS,
        listOf(FON_RU),
        R.string.theme_name_2drots,
        null,
        R.drawable.ic_2drots,
        isFanTheme = true
    ),
    /**
     * The three variant-specific defaults reuse the light or dark name and icon resources but
     * point at their own styles.
     */
    UbDefault(
        "ub_default",
        R.style.AppTheme_Ub,
        listOf(FON_UB),
        R.string.theme_name_light,
        null,
        R.drawable.ic_light
    ),
    FbDefault(
        "fb_default",
        R.style.AppTheme_Fb,
        listOf(FON_FB),
        R.string.theme_name_light,
        null,
        R.drawable.ic_light
    ),
    ParibetDefault(
        "pb_default",
        R.style.AppTheme_Pb,
        listOf(PARIBET_RU),
        R.string.theme_name_dark,
        null,
        R.drawable.ic_dark
    );

    companion object {
        /**
         * Returns the first constant, in declaration order, whose variant list contains the
         * argument; FON_RU therefore yields FonLight, and FON_UB yields UbDefault, and a variant
         * found in no list falls back to the first constant, FonLight.
         */
        fun getDefaultTheme(variant: AppVariant): AppTheme = values()
            .firstOrNull { it.appVariants.contains(variant) }
            ?: values().first()

        /**
         * Keeps declaration order and returns an empty list for an unmatched variant; for FON_FG
         * it gives FonLight, FonDark and FonRetro.
         */
        fun getAllThemes(variant: AppVariant): List<AppTheme> =
            values().filter { it.appVariants.contains(variant) }
    }
}
