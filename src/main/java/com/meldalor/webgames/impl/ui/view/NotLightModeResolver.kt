/*
 * Reports every theme as not light, so the screen appearance never uses light mode.
 */
package com.meldalor.webgames.impl.ui.view

import com.meldalor.core.api.ui.theme.IAppTheme
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance

internal class NotLightModeResolver : ScreenAppearance.ILightModeResolver {
    override fun isInLightMode(theme: IAppTheme): Boolean = false
}
