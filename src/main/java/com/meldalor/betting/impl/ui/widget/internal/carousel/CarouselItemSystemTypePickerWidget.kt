/*
 * Wraps a ToggleWidget as a carousel item for choosing a system bet type. acceptState copies the
 * label, highlight and availability onto the toggle and remembers the number of bets in the
 * system, and a tap on the toggle reports that number to the listener.
 */
package com.meldalor.betting.impl.ui.widget.internal.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.meldalor.betting.commons.ui.vo.CarouselItemVO
import com.meldalor.betting.impl.fon.R
import com.meldalor.betting.impl.ui.widget.internal.ToggleWidget

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class CarouselItemSystemTypePickerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.vh_bet_carousel_system_type_picker, this)
    }

    private val systemTypeWidget: ToggleWidget = findViewById(R.id.system_type_widget)
    /**
     * This stays null until the first acceptState, and taps in that window are ignored.
     */
    private var systemType: Int? = null

    @ModelProp
    fun acceptState(state: CarouselItemVO.PickSystemType) {
        systemTypeWidget.label = state.label.get(context)
        systemTypeWidget.setIsChecked(state.isHighlighted)
        systemTypeWidget.setIsAvailable(state.isAvailable)

        systemType = state.betsInSystem
    }

    @ModelProp
    fun setOnSystemTypePicked(listener: (Int) -> Unit) {
        // The handler goes on the inner toggle, not on this container, so only taps on the toggle
        // report the remembered bet count.
        systemTypeWidget.setOnClickListener {
            systemType?.let {
                listener(it)
            }
        }
    }
}
