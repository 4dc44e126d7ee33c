/*
 * A horizontal error row, inflated from a layout and centred vertically, with a spacing drawable
 * drawn only between its children. acceptState replaces the text with the error's UI description,
 * resolved against this view's context.
 */
package com.meldalor.betting.impl.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.getDrawableCompat
import com.meldalor.betting.impl.fon.R
import com.meldalor.coupon.api.domain.data.CouponUpdateError

class SingleBetInfoErrorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val errorTv: TextView

    init {
        inflate(context, R.layout.v_single_bet_info_2_error, this)
        errorTv = findViewById(R.id.error_text_tv)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // SHOW_DIVIDER_MIDDLE places the spacer only between children, never before the first one
        // or after the last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.space_w_16)
    }

    fun acceptState(error: CouponUpdateError) {
        errorTv.text = error.errorData.getUiDescription(context)
    }
}
