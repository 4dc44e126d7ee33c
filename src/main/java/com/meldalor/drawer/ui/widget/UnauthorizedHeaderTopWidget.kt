/*
 * Inflates a fixed layout as its own children and holds no state, listeners or methods, so its
 * content comes entirely from that layout.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.meldalor.R

class UnauthorizedHeaderTopWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.v_unauthorized_header_top, this, true)
    }
}
