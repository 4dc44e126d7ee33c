/*
 * Chooses the view, if any, placed under the status bar from a screen's status bar appearance. A
 * missing or plain transparent appearance gives none. A transparent appearance with a ceiling view
 * gives its provider's view. An opaque appearance gives a rectangle in its colour.
 */
package com.meldalor.core.commons.ui.view.fragment

import android.content.Context
import android.view.View
import com.meldalor.core.commons.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.ColoredRectangleWidget
import com.meldalor.navigation.api.screen.properties.ScreenFrameSpec

internal object BaseFragmentUtils {

    fun createCeilingView(context: Context,
                          screenFrameSpec: ScreenFrameSpec,
                          screenAppearance: ScreenAppearance?): View? {
        // This when is used as an expression and must stay exhaustive, so a new status bar
        // appearance kind needs its own branch here.
        return when (val statusBarAppearance = screenAppearance?.statusBarAppearance) {
            null -> null
            is ScreenAppearance.StatusBarAppearance.Transparent.Plain -> null
            is ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView<*> -> {
                createCeilingViewWithProvider(context, statusBarAppearance)
            }
            is ScreenAppearance.StatusBarAppearance.Opaque -> {
                createOpaqueCeilingView(context, screenFrameSpec, statusBarAppearance)
            }
        }
    }

    private fun createCeilingViewWithProvider(
            context: Context,
            statusBarAppearance: ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView<*>
    ): View? {
        return statusBarAppearance.provider.getCeilingView(context)
    }

    private fun createOpaqueCeilingView(
            context: Context,
            screenFrameSpec: ScreenFrameSpec,
            statusBarAppearance: ScreenAppearance.StatusBarAppearance.Opaque
    ): View? {
        // Screens whose frame cannot affect the status bar get no opaque ceiling, even when an
        // opaque colour is set.
        if (!screenFrameSpec.canAffectStatusBar) {
            return null
        }

        return ColoredRectangleWidget(context).apply {
            // The colour is resolved against the given context once, when the view is created.
            color = statusBarAppearance.color.get(context)
        }
    }

}
