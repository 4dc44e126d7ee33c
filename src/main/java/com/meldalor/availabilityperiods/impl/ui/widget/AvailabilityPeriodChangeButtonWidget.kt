/*
 * Shows one change button and reports clicks with the view object that was bound.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsChangeButtonBinding
import com.solrerix.ui.core.common.ext.setText

internal class AvailabilityPeriodChangeButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAvailabilityPeriodsChangeButtonBinding.inflate(LayoutInflater.from(context), this)

    var onButtonClickListener: ((AvailabilityPeriodChangeButtonVO) -> Unit)? = null

    fun setViewObject(viewObject: AvailabilityPeriodChangeButtonVO) {
        binding.changeB.setText(viewObject.title)
        // The listener is read at click time, so it may be set after binding, and while it is null
        // clicks do nothing; each call replaces the previous handler.
        binding.changeB.setOnClickListener { onButtonClickListener?.invoke(viewObject) }
    }
}
