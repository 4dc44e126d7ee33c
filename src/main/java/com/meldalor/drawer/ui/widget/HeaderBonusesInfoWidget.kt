/*
 * A custom vertical LinearLayout that inflates its own bonus-info layout into itself and shows one
 * text value taken from a HeaderBonusesInfo.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.drawer.ui.vo.HeaderBonusesInfo
import com.meldalor.utils.getDrawableCompat

class HeaderBonusesInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueView: TextView

    init {
        // attachToRoot is true, so the inflated views become children of this widget and the
        // findViewById call below can reach them.
        LayoutInflater.from(context).inflate(R.layout.v_header_bonuses_info, this, true)

        orientation = VERTICAL
        // The divider goes only between children, not before the first or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_h_4)

        valueView = findViewById(R.id.value)
    }

    fun acceptState(viewObject: HeaderBonusesInfo) {
        valueView.text = viewObject.value.get(context)
    }
}
