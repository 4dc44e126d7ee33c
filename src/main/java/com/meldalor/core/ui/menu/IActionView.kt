package com.meldalor.core.ui.menu

import android.graphics.PorterDuff

/**
 * This interface is used to provide custom action view with ability to tint an icon
 */
interface IActionView {

    /**
     * This method should apply ColorFilter to the icon view
     */
    fun setColorFilter(color: Int, mode: PorterDuff.Mode)
}
