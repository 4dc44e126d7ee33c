/*
 * Builds a row of tappable week-day views from an AvailabilityPeriodsWeekVO and reports taps
 * through an optional listener. Each setViewObject call discards the previous day views and
 * inflates one view per DaySetting, in list order.
 */
package com.meldalor.availabilityperiods.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import com.solrerix.feature.availabilityperiods.impl.databinding.VAvailabilityPeriodsWeekBinding
import com.solrerix.feature.availabilityperiods.impl.databinding.VWeekDayBinding
import com.meldalor.availabilityperiods.impl.ui.ext.getTitleResId

class AvailabilityPeriodsWeekWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = VAvailabilityPeriodsWeekBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var onDayClickListener: ((AvailabilityPeriodsWeekVO.DaySetting) -> Unit)? = null

    fun setViewObject(viewObject: AvailabilityPeriodsWeekVO) {

        // Clearing first keeps repeated calls from stacking duplicate days.
        binding.daysContainerLl.removeAllViews()
        viewObject.daySettings
            .forEach { daySetting ->
                VWeekDayBinding
                    .inflate(
                        LayoutInflater.from(context),
                        binding.daysContainerLl,
                        false
                    )
                    .root.apply {
                        setText(daySetting.weekDay.getTitleResId())
                        isSelected = daySetting.isActive
                        setOnClickListener {
                            // The listener is read at tap time, so it may be set before or after
                            // setViewObject; with none set, taps do nothing.
                            onDayClickListener?.invoke(daySetting)
                        }
                        binding.daysContainerLl.addView(this)
                        // This runs after addView, so the view holds the LinearLayout params this
                        // cast expects. Weight 1 on every day gives each an equal share, so seven
                        // days each take one seventh.
                        updateLayoutParams<LinearLayout.LayoutParams> {
                            width = LinearLayout.LayoutParams.MATCH_PARENT
                            weight = 1f
                        }
                    }
            }
    }

    fun setOnDayClickListener(listener: ((AvailabilityPeriodsWeekVO.DaySetting) -> Unit)?) {
        onDayClickListener = listener
    }
}
