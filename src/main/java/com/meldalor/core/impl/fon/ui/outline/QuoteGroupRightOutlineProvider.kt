/*
 * Rounds only the right corners. The outline starts radius pixels left of the view, so the left
 * rounded corners fall outside its bounds.
 */
package com.meldalor.core.impl.fon.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.solrerix.ui.core.common.vo.ISizeVO

class QuoteGroupRightOutlineProvider(private val size: ISizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)
        outline.setRoundRect((0 - radius).toInt(), 0, view.width, view.height, radius)
    }
}
