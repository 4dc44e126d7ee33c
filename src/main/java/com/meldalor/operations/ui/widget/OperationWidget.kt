/*
 * Shows one account operation as a vertical row: the layout is inflated and its views are looked
 * up once in init, and acceptState then fills them from an OperationCoupon. The sum is colored
 * from the coupon's SumState, and the win text with its arrow is shown only when the coupon has a
 * win value.
 */
package com.meldalor.operations.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.operations.domain.model.OperationCoupon

class OperationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each state holds a theme attribute, not a fixed color, so the actual color comes from the
     * current theme when bound; for example NEGATIVE resolves R.attr.color_negative.
     */
    enum class SumState(val color: ColorVO.Attribute) {
        POSITIVE(ColorVO.Attribute(R.attr.color_positive)),
        NEGATIVE(ColorVO.Attribute(R.attr.color_negative)),
        NEUTRAL(ColorVO.Attribute(R.attr.color_900))
    }

    private val titleTv: TextView
    private val sumTv: TextView
    private val winTv: TextView

    private val arrow: View

    private val markerTv: TextView
    private val dateTv: TextView
    private val timeTv: TextView
    private val typeTv: TextView

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.v_history_widget, this, true)

        // Clips drawing to the view's outline, so children can't paint outside a shaped
        // background.
        clipToOutline = true

        titleTv = findViewById(R.id.title)
        sumTv = findViewById(R.id.sum)
        winTv = findViewById(R.id.win)
        arrow = findViewById(R.id.arrow)
        markerTv = findViewById(R.id.marker)
        dateTv = findViewById(R.id.date)
        timeTv = findViewById(R.id.time)
        typeTv = findViewById(R.id.type)
    }

    fun acceptState(operationCoupon: OperationCoupon) {
        titleTv.text = operationCoupon.title.get(context)
        // The marker goes into a format string resource instead of being resolved from the context
        // like the other fields.
        markerTv.text = context.getString(R.string.profile_marker_number_format, operationCoupon.marker)
        typeTv.text = operationCoupon.type.get(context)

        sumTv.text = operationCoupon.sum.get(context)
        sumTv.setTextColor(operationCoupon.sumState.color.get(context))

        dateTv.text = operationCoupon.date.get(context)
        timeTv.text = operationCoupon.time.get(context)

        // With no win, the arrow is hidden with GONE and the text is cleared, so a reused widget
        // shows no win from an earlier coupon.
        if (operationCoupon.win != null) {
            if (!arrow.isVisible) {
                arrow.visibility = View.VISIBLE
            }
            winTv.text = operationCoupon.win.get(context)
        } else {
            if (!arrow.isGone) {
                arrow.visibility = View.GONE
            }
            winTv.text = ""
        }
    }

}
