/*
 * Binds an AvailabilityPeriodsStateItemVO to an inflated layout, showing its title and week
 * selection without any click handling. It is the display-only counterpart of the settings row
 * widget.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsStateItemBinding
import com.solrerix.ui.core.common.ext.setText

class AvailabilityPeriodsStateItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAvailabilityPeriodsStateItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Every call overwrites both views, so one widget instance can be rebound to a different item.
     */
    fun setViewObject(viewObject: AvailabilityPeriodsStateItemVO) {
        binding.timeTv.setText(viewObject.title)
        binding.weekApww.setViewObject(viewObject.weekVO)
    }
}
