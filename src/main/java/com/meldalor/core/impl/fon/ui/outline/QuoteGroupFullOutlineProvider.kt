/*
 * Gives a view a rounded-rectangle outline over its full bounds, rounding all four corners by the
 * radius the size resolves for the view's context.
 */
package com.meldalor.core.impl.fon.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.solrerix.ui.core.common.vo.ISizeVO

class QuoteGroupFullOutlineProvider(private val size: ISizeVO) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val radius = size.get(view.context)
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
