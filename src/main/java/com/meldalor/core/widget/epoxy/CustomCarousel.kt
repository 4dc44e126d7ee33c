/*
 * Epoxy carousel that returns false from shouldShareViewPoolAcrossContext, so Epoxy does not share
 * its recycled view pool across views of one Context.
 */
package com.meldalor.core.widget.epoxy

import android.content.Context
import android.util.AttributeSet

import com.airbnb.epoxy.Carousel

open class CustomCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Carousel(context, attrs, defStyleAttr) {

    override fun shouldShareViewPoolAcrossContext(): Boolean {
        return false
    }
}
