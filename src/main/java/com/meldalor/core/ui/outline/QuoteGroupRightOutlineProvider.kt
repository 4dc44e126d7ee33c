package com.meldalor.core.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.meldalor.core.vo.SizeVO

class QuoteGroupRightOutlineProvider(private val size: SizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)

        // Shift the left edge out by the radius so only the right corners are rounded
        val insertLeftN = -radius

        // With radius 8, the outline starts at -8, hiding the left rounding.
        outline.setRoundRect(
            insertLeftN.toInt(),
            0,
            view.width,
            view.height,
            radius
        )
    }
}
