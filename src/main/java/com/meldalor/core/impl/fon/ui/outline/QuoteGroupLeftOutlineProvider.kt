/*
 * Rounds only the left corners. The outline extends radius pixels past the right edge, so the
 * right rounded corners fall outside the view.
 */
package com.meldalor.core.impl.fon.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.solrerix.ui.core.common.vo.ISizeVO

class QuoteGroupLeftOutlineProvider(private val size: ISizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)
        outline.setRoundRect(0, 0, (view.width + radius).toInt(), view.height, radius)
    }
}
