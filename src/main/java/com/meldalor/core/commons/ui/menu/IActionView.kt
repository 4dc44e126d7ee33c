package com.meldalor.core.commons.ui.menu

import android.graphics.PorterDuff

/**
 * # Summary
 * Simple interface for tinting an action view programmatically
 */
interface IActionView {

    /**
     * @param color Resolved color
     * @param mode Color application mode
     * */
    fun setColorFilter(color: Int, mode: PorterDuff.Mode)
}
