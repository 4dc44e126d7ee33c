/*
 * A checkable row that shows an outcome label and an optional percentage, inflated from its own
 * layout. Checking it stores a flag and refreshes the drawable state so that state_checked is
 * added to it. Nothing else in the view changes when it is checked.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.annotation.FloatRange
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.meldalor.R
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import java.math.RoundingMode
import java.text.DecimalFormat

class SuperexpressCheckView @JvmOverloads constructor(context: Context,
                                                      attrs: AttributeSet? = null,
                                                      defStyleAttr: Int = 0)
    : BaseLinearLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * The pattern "0.0" always gives at least one integer digit and exactly one decimal, so 7
     * becomes "7.0" and 12.34 becomes "12.3".
     */
    private val percentFormat: DecimalFormat = DecimalFormat("0.0").apply {
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be assigned back.
        // Forcing '.' keeps the separator the same in every locale.
        decimalFormatSymbols = decimalFormatSymbols.apply {
            decimalSeparator = '.'
        }

        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * A one-entry state set that is merged into the drawable state while the view is checked.
     */
    private val onChecked = intArrayOf(R.attr.state_checked)

    private val nameTv: TextView
    private val percentTv: TextView

    private var checked = false

    init {
        LayoutInflater.from(context).inflate(R.layout.v_superexpress_check, this, true)
        orientation = HORIZONTAL

        nameTv    = findViewById(R.id.v_superexpress_check_name)
        percentTv = findViewById(R.id.v_superexpress_check_percent)
    }

    override fun toggle() = setChecked(!isChecked)

    override fun isChecked() = checked

    /**
     * Refreshing makes Android call onCreateDrawableState again, so the new checked value reaches
     * the drawables.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    /**
     * Asking super for extra slots leaves room in the array for the checked state merged below.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 2)

        if (isChecked) {
            View.mergeDrawableStates(drawableState, onChecked)
        }

        return drawableState
    }

    /**
     * Null hides the percent text entirely. Otherwise the value is formatted with a trailing
     * percent sign, so 45.67 shows as "45.7%".
     */
    fun setPercent(@FloatRange(from = 0.0, to = 100.0) percent: Float?) {
        if (percent == null) {
            percentTv.gone()
        } else {
            val percentString = percentFormat.format(percent)
            percentTv.text = "$percentString%"
            percentTv.visible()
        }
    }

    fun setText(text: String) {
        nameTv.text = text
    }

}
