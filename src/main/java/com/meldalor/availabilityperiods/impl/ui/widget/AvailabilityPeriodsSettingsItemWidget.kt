/*
 * Binds an AvailabilityPeriodsSettingsItemVO to an inflated layout and forwards taps on week days,
 * time cells and the delete icon to listener properties that the owner assigns. Each click handler
 * captures the view object passed to setViewObject, so callbacks report the state that was bound
 * most recently. setViewObject has to be called again for every new state.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsSettingsItemBinding
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone

class AvailabilityPeriodsSettingsItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The two-argument inflate is given this as the parent, so the layout's views are added
     * straight into this FrameLayout.
     */
    private val binding = VAvailabilityPeriodsSettingsItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Listeners are read when a tap happens, so they can be set before or after binding. If a
     * listener is null, its tap does nothing.
     */
    var onWeekDayClickListener: ((vo: AvailabilityPeriodsSettingsItemVO, daySetting: AvailabilityPeriodsWeekVO.DaySetting) -> Unit)? = null
    var onStartTimeClickListener: ((vo: AvailabilityPeriodsSettingsItemVO) -> Unit)? = null
    var onFinishTimeClickListener: ((vo: AvailabilityPeriodsSettingsItemVO) -> Unit)? = null
    var onDeleteClickListener: ((vo: AvailabilityPeriodsSettingsItemVO) -> Unit)? = null

    fun setViewObject(viewObject: AvailabilityPeriodsSettingsItemVO) {

        binding.weekApww.apply {
            setViewObject(viewObject.week)
            // The week widget reports only the tapped day. Wrapping it here adds the row's view
            // object, so the listener knows which period the day belongs to.
            setOnDayClickListener { onWeekDayClickListener?.invoke(viewObject, it) }
        }

        binding.startTimeTv.apply {
            setText(viewObject.startTime.text)
            setTextColor(viewObject.startTime.textColor)
            setOnClickListener { onStartTimeClickListener?.invoke(viewObject) }
        }
        binding.startTimeDividerDw.acceptState(viewObject.startTime.dividerVO)

        binding.finishTimeTv.apply {
            setText(viewObject.finishTime.text)
            setTextColor(viewObject.finishTime.textColor)
            setOnClickListener { onFinishTimeClickListener?.invoke(viewObject) }
        }
        binding.finishTimeDividerDw.acceptState(viewObject.finishTime.dividerVO)

        binding.deleteIv.apply {
            // Only the tint reflects isDeleteEnabled. The click listener below is attached either
            // way, so onDeleteClickListener also fires for a disabled row and has to check the
            // flag itself.
            val colorAttr = if (viewObject.isDeleteEnabled) R.attr.color_grey_500_100 else R.attr.color_grey_500_20
            imageTintList = ColorStateList.valueOf(binding.root.context.getColorAttr(colorAttr))
            setOnClickListener { onDeleteClickListener?.invoke(viewObject) }
        }

        binding.errorTv.setTextOrMakeGone(viewObject.errorText)
    }
}
