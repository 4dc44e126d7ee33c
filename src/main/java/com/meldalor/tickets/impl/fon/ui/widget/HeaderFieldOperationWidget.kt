/*
 * Shows an operation header field either as a bare saldo id or as a detailed block with title,
 * date, time, marker, type and monetary and bonus amount changes. acceptState applies the state at
 * once and picks the mode by whether info is null. Title, date and time are resolved against this
 * view's context when they are applied.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.impl.fon.R

class HeaderFieldOperationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.v_header_field_operation, this)
    }

    /**
     * Most detail views are looked up inside this container, so hiding it hides them all together.
     */
    private val operationContainer: ViewGroup = findViewById(R.id.operation_container)
    private val titleTv: TextView = operationContainer.findViewById(R.id.title)
    private val operationIdContainer: ViewGroup = findViewById(R.id.operation_id_container)
    private val operationIdTv: TextView = findViewById(R.id.operation_id_tv)
    private val monetaryAmountChange: CouponAmountChangeWidget =
        operationContainer.findViewById(R.id.monetary_amount_change)
    private val bonusAmountChange: CouponAmountChangeWidget =
        operationContainer.findViewById(R.id.bonus_amount_change)
    private val markerTv: TextView = operationContainer.findViewById(R.id.marker)
    private val dateTv: TextView = operationContainer.findViewById(R.id.date)
    private val timeTv: TextView = operationContainer.findViewById(R.id.time)
    private val typeTv: TextView = operationContainer.findViewById(R.id.type)

    fun acceptState(state: TicketFieldHeaderValueVO.Operation) {
        // A null info shows only the saldo id, converted with toString. Any other info hides the
        // id and fills the detail block. Visibility is changed only when it differs.
        when (val info = state.info) {
            null -> {
                if (!operationIdContainer.isVisible) operationIdContainer.visibility = View.VISIBLE
                if (!operationContainer.isGone) operationContainer.visibility = View.GONE
                operationIdTv.text = state.saldoId.toString()
            }
            else -> {
                if (!operationIdContainer.isGone) operationIdContainer.visibility = View.GONE
                if (!operationContainer.isVisible) operationContainer.visibility = View.VISIBLE
                titleTv.text = info.title.get(context)
                // The colour comes from info and is applied through the setTextColor extension.
                titleTv.setTextColor(info.titleColor)
                dateTv.text = info.date.get(context)
                timeTv.text = info.time.get(context)

                // A null or empty marker hides its view. Any other marker is shown through the
                // profile_marker_number_format string resource, with the marker as its argument.
                if (info.marker.isNullOrEmpty()) {
                    if (!markerTv.isGone) markerTv.visibility = View.GONE
                } else {
                    if (!markerTv.isVisible) markerTv.visibility = View.VISIBLE
                    markerTv.text =
                        context.getString(R.string.profile_marker_number_format, info.marker)
                }
                typeTv.setTextOrMakeGone(info.type)

                // The monetary change always receives its state and is never hidden here.
                monetaryAmountChange.acceptState(info.monetaryStakeState)

                // The bonus state is copied to a local so it can be smart-cast to non-null. When
                // it is null the bonus view is hidden; otherwise the view gets the state first and
                // is then shown.
                val bonusStakeState = info.bonusStakeState
                if (bonusStakeState == null) {
                    if (!bonusAmountChange.isGone) bonusAmountChange.visibility = View.GONE
                } else {
                    bonusAmountChange.acceptState(bonusStakeState)
                    if (!bonusAmountChange.isVisible) bonusAmountChange.visibility = View.VISIBLE
                }
            }
        }
    }

}
