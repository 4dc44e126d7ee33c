/*
 * Builds the optional view placed behind the status bar for a screen, based on its status bar
 * appearance and on whether the screen may affect the status bar.
 */
package com.meldalor.utils

import android.content.Context
import android.view.View
import com.meldalor.android.ui.screenappearrance.ScreenAppearance
import com.meldalor.core.commons.ui.widget.ColoredRectangleWidget
import com.meldalor.navigation.android.screen.properties.ScreenFrameSpec

object BaseFragmentUtils {

    /**
     * Returns null when there is no appearance or a plain transparent one. A WithCeilingView
     * appearance delegates to its provider. Opaque builds a colored rectangle only when the frame
     * spec allows it. The when needs no else only if these cases cover every StatusBarAppearance
     * subtype.
     */
    fun createCeilingView(context: Context, screenFrameSpec: ScreenFrameSpec, screenAppearance: ScreenAppearance?): View? =
            when (val statusBarAppearance = screenAppearance?.statusBarAppearance) {
                null -> {
                    null
                }
                is ScreenAppearance.StatusBarAppearance.Transparent.Plain -> {
                    null
                }
                is ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView<*> -> {
                    createCeilingViewWithProvider(context, statusBarAppearance)
                }
                is ScreenAppearance.StatusBarAppearance.Opaque -> {
                    createOpaqueCeilingView(context, screenFrameSpec, statusBarAppearance)
                }
            }

    /**
     * Always returns the provider's view and does no spec check, unlike the opaque case.
     */
    private fun createCeilingViewWithProvider(context: Context, statusBarAppearance: ScreenAppearance.StatusBarAppearance.Transparent.WithCeilingView<*>): View {
        val provider = statusBarAppearance.provider
        return provider.getCeilingView(context)
    }

    private fun createOpaqueCeilingView(context: Context, spec: ScreenFrameSpec, statusBarAppearance: ScreenAppearance.StatusBarAppearance.Opaque): View? {
        // Screens that cannot affect the status bar get no ceiling view, even if they are opaque.
        if (!spec.canAffectStatusBar) return null
        val view = ColoredRectangleWidget(context)
        // The color is resolved against context, so it follows that context's resources.
        view.color = statusBarAppearance.color.get(context)
        return view
    }

}
