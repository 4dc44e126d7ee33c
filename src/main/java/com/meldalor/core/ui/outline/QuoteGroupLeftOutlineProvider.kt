/*
 * Rounds only the left corners by pushing the outline's right edge one radius past the view. For
 * example, width 100 and radius 8 put the right edge at 108.
 */
package com.meldalor.core.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.meldalor.core.vo.SizeVO

class QuoteGroupLeftOutlineProvider(private val size: SizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)

        outline.setRoundRect(
            0,
            0,
            (view.width + radius).toInt(),
            view.height,
            radius
        )
    }
}
