/*
 * Shows a fixed, non-interactive layout inside a LinearLayout; it keeps no view references and
 * takes no state.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meldalor.tickets.impl.fon.R

class BackToTicketsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Passing true attaches the layout's views directly into this widget, so nothing needs
        // adding by hand.
        LayoutInflater.from(context).inflate(R.layout.v_back_to_tickets, this, true)
    }
}
