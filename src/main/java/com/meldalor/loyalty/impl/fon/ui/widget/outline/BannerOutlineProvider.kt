package com.meldalor.loyalty.impl.fon.ui.widget.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.solrerix.ui.core.common.ext.dip

/**
 * Rounded-rectangle outline of a banner over the view's full bounds; views clipped to it get the
 * banner's rounded corners.
 */
class BannerOutlineProvider : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, view.dip(8).toFloat())
    }
}
