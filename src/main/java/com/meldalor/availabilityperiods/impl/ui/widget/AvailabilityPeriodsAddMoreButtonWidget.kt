/*
 * Holds the add-more button, copies the enabled flag from its view object and forwards clicks to a
 * listener that takes no arguments.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsAddMoreButtonBinding

internal class AvailabilityPeriodsAddMoreButtonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        VAvailabilityPeriodsAddMoreButtonBinding.inflate(LayoutInflater.from(context), this)

    var onButtonClickListener: (() -> Unit)? = null

    fun setViewObject(viewObject: AvailabilityPeriodsAddMoreButtonVO) {
        binding.addMoreB.isEnabled = viewObject.isEnabled
        // The listener is looked up on each click, so it may be assigned after binding, and a null
        // listener makes clicks do nothing.
        binding.addMoreB.setOnClickListener { onButtonClickListener?.invoke() }
    }
}
