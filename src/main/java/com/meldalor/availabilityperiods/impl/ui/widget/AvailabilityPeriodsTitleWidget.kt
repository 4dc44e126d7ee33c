/*
 * Shows one AvailabilityPeriodsTitleVO by putting its title string into a single text view,
 * inflated into this FrameLayout at construction. Only the title is read, and the VO's id is not
 * used here.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsTitleBinding
import com.solrerix.ui.core.common.ext.setText

class AvailabilityPeriodsTitleWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAvailabilityPeriodsTitleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setViewObject(viewObject: AvailabilityPeriodsTitleVO) {
        binding.titleTv.setText(viewObject.title)
    }
}
