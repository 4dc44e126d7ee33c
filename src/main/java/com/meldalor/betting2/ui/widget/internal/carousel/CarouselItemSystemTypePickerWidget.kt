/*
 * Wraps a ToggleWidget as a carousel tile for picking a system bet type. acceptState pushes the
 * label, checked flag and availability into the toggle and remembers betsInSystem, which the
 * toggle's click listener later hands back to the caller.
 */
package com.meldalor.betting2.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.meldalor.R
import com.meldalor.betting2.ui.vo.CarouselItemVO
import com.meldalor.betting2.ui.widget.internal.ToggleWidget

class CarouselItemSystemTypePickerWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val systemTypeWidget: ToggleWidget

    /**
     * Null until acceptState runs; a tap before then reaches no listener.
     */
    private var systemType: Int? = null

    init {
        inflate(context, R.layout.vh_bet_carousel_system_type_picker, this)
        systemTypeWidget = findViewById(R.id.system_type_widget)
    }

    fun acceptState(state: CarouselItemVO.PickSystemType) {
        systemTypeWidget.setLabel(state.label.get(context))
        systemTypeWidget.setIsChecked(state.isHighlighted)
        systemTypeWidget.setIsAvailable(state.isAvailable)
        systemType = state.betsInSystem
    }

    fun setOnSystemTypePicked(listener: (Int) -> Unit) {
        // The listener is set on the inner toggle, not on this frame, and checks only that a
        // system type has been stored, not availability.
        systemTypeWidget.setOnClickListener {
            val safeSystemType = systemType
            if (safeSystemType != null) {
                listener(safeSystemType)
            }
        }
    }
}
