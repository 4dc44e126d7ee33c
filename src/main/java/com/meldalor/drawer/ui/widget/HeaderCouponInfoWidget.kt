/*
 * A custom LinearLayout that inflates its coupon-info layout into itself and fills two text views
 * from a HeaderCouponInfo.
 */
package com.meldalor.drawer.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.drawer.ui.vo.HeaderCouponInfo

class HeaderCouponInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val countView: TextView
    private val coefficientView: TextView

    init {
        // Inflating with attachToRoot true must come before the lookups below, which search only
        // this widget's own children.
        LayoutInflater.from(context).inflate(R.layout.v_header_coupon_info, this, true)

        countView = findViewById(R.id.count)
        coefficientView = findViewById(R.id.coefficient)
    }

    /**
     * Both texts are resolved with this view's context and replaced on every call, so call it
     * again whenever the data changes.
     */
    fun acceptState(viewObject: HeaderCouponInfo) {
        countView.text = viewObject.count.get(context)
        coefficientView.text = viewObject.coefficient.get(context)
    }
}
