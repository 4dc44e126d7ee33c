/*
 * Renders an AvailabilityPeriodsStateVO into a layout that is inflated into this FrameLayout when
 * the widget is built. The title and optional subtitle go to text views, and each item becomes one
 * row in a model-driven list. setViewObject can be called again with new state, and the list
 * models are rebuilt from the items each time.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsStateBinding
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextOrMakeGone

class AvailabilityPeriodsStateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAvailabilityPeriodsStateBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setViewObject(viewObject: AvailabilityPeriodsStateVO) = with(viewObject) {

        binding.titleTv.setText(title)
        binding.subtitleTv.setTextOrMakeGone(subTitle)
        // Each model is keyed by item.id, so ids should be unique within items.
        binding.itemsRv.withModels {
            items.forEach { item ->
                AvailabilityPeriodsStateItemWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .addTo(this)
            }
        }
    }
}
