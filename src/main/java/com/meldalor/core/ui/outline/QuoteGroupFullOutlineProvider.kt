/*
 * Gives the view an outline with all four corners rounded, using a radius that SizeVO resolves
 * from the view's context.
 */
package com.meldalor.core.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.meldalor.core.vo.SizeVO

class QuoteGroupFullOutlineProvider(private val size: SizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)

        // With zero inset the outline covers the view's full bounds.
        val insertN = 0

        outline.setRoundRect(
            insertN,
            insertN,
            view.width,
            view.height,
            radius
        )
    }
}
