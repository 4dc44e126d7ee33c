/*
 * Maps each Theme to the style resource used by the base activity's setTheme and by the base
 * fragment's themed inflater. The when has no else branch, so every new Theme must get a style
 * before the code compiles.
 */
package com.solrerix.ui.core.theme

import com.solrerix.ui.core.theme.R
import androidx.annotation.StyleRes
import com.solrerix.data.theme.api.model.Theme

@StyleRes
fun Theme.getStyleResId(): Int {
    return when (this) {
        Theme.FonLight -> R.style.AppTheme_Light
        Theme.FonDark -> R.style.AppTheme_Dark
        Theme.FonRetro -> R.style.AppTheme_Retro
        Theme.FonLoko -> R.style.AppTheme_Loko
        Theme.Fon2DROTS -> R.style.AppTheme_2DROTS
        Theme.FonCska -> R.style.AppTheme_Cska
        Theme.FbDefault -> R.style.AppTheme_Fb
        Theme.UbDefault -> R.style.AppTheme_Ub
        Theme.ParibetDefault -> R.style.AppTheme_Pb
    }
}
