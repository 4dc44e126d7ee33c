/*
 * Shows a fixed header by inflating v_unauthorized_header_top into this frame on construction; it
 * holds no state and exposes no methods.
 */
package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldalor.drawer.impl.R

internal class UnauthorizedHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
): FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.v_unauthorized_header_top, this, true)
    }
}
