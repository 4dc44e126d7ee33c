/*
 * Treats a theme as light only when it equals AppTheme.FonLight, and every other theme counts as
 * not light.
 */
package com.meldalor.core.impl.fon.ui.screenappearrance

import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.impl.fon.ui.theme.AppTheme

class DefaultLightModeResolver : ScreenAppearance.ILightModeResolver {

    override fun isInLightMode(theme: IAppTheme): Boolean =
        AppTheme.FonLight == theme
}
