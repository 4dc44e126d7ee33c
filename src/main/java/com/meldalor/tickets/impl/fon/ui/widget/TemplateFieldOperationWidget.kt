/*
 * Displays the operation chosen for a template field, with a button to pick or change it.
 * acceptState only stores the field state, and render then reads that state and switches between
 * three layouts: the operation id alone, a full card with title, type, date, time, optional marker
 * and stake changes, or no value at all. Click handlers read the stored field id when tapped, so
 * render and the clicks both depend on acceptState having run first. Visibility is written only
 * when it differs from the current value.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setTextColor
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.quotes.impl.fon.ui.widget.CouponAmountChangeWidget
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R

class TemplateFieldOperationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val actionBtn: Button
    private val valueContainer: ViewGroup
    private val operationContainer: ViewGroup
    private val titleTv: TextView
    private val operationIdContainer: ViewGroup
    private val operationIdTv: TextView
    private val monetaryAmountChange: CouponAmountChangeWidget
    private val bonusAmountChange: CouponAmountChangeWidget
    private val markerTv: TextView
    private val dateTv: TextView
    private val timeTv: TextView
    private val typeTv: TextView

    /**
     * render and the click handlers read this, so calling either before acceptState throws.
     */
    private lateinit var state: TemplateFieldVO.Operation
    private var clock: IClock? = null

    init {
        inflate(context, R.layout.v_template_field_operation, this)
        actionBtn = findViewById(R.id.action_btn)
        valueContainer = findViewById(R.id.value_container)
        operationContainer = findViewById(R.id.operation_container)
        titleTv = operationContainer.findViewById(R.id.title)
        operationIdContainer = findViewById(R.id.operation_id_container)
        operationIdTv = findViewById(R.id.operation_id_tv)
        monetaryAmountChange = operationContainer.findViewById(R.id.monetary_amount_change)
        bonusAmountChange = operationContainer.findViewById(R.id.bonus_amount_change)
        markerTv = operationContainer.findViewById(R.id.marker)
        dateTv = operationContainer.findViewById(R.id.date)
        timeTv = operationContainer.findViewById(R.id.time)
        typeTv = operationContainer.findViewById(R.id.type)
    }

    /**
     * Stores the state without touching any view; render must be called afterwards for the change
     * to show.
     */
    fun acceptState(state: TemplateFieldVO.Operation) {
        this.state = state
    }

    fun render() {
        with(state) {
            when (val value = this.value) {
                is TemplateFieldVO.Operation.SelectedValue.Basic -> {
                    // Basic value: shows the outer container and the id row, hides the detailed
                    // card, and prints saldoId as text.
                    if (!valueContainer.isVisible) {
                        valueContainer.visibility = View.VISIBLE
                    }

                    if (!operationIdContainer.isVisible) {
                        operationIdContainer.visibility = View.VISIBLE
                    }

                    if (!operationContainer.isGone) {
                        operationContainer.visibility = View.GONE
                    }

                    operationIdTv.text = value.saldoId.toString()
                    actionBtn.text = context.getString(R.string.ticket_template_change_selection)
                }
                is TemplateFieldVO.Operation.SelectedValue.Full -> {
                    // Full value: the detailed card takes the place of the id row.
                    if (!valueContainer.isVisible) {
                        valueContainer.visibility = View.VISIBLE
                    }

                    if (!operationIdContainer.isGone) {
                        operationIdContainer.visibility = View.GONE
                    }

                    if (!operationContainer.isVisible) {
                        operationContainer.visibility = View.VISIBLE
                    }

                    titleTv.text = value.title.get(context)
                    titleTv.setTextColor(value.titleColor)
                    typeTv.text = value.type.get(context)
                    dateTv.text = value.date.get(context)
                    timeTv.text = value.time.get(context)
                    // An empty marker hides its row; otherwise the marker is inserted into the
                    // profile_marker_number_format string.
                    if (value.marker.isEmpty()) {
                        if (!markerTv.isGone) {
                            markerTv.visibility = View.GONE
                        }
                    } else {
                        if (!markerTv.isVisible) {
                            markerTv.visibility = View.VISIBLE
                        }

                        markerTv.text =
                            context.getString(R.string.profile_marker_number_format, value.marker)
                    }

                    // The monetary stake is always applied. The bonus row is hidden when
                    // bonusStakeState is null, and otherwise its state is applied before it
                    // becomes visible.
                    monetaryAmountChange.acceptState(value.monetaryStakeState)
                    val bonusStakeState: CouponAmountChangeState? = value.bonusStakeState
                    if (bonusStakeState == null) {
                        if (!bonusAmountChange.isGone) {
                            bonusAmountChange.visibility = View.GONE
                        }
                    } else {
                        bonusAmountChange.acceptState(bonusStakeState)
                        if (!bonusAmountChange.isVisible) {
                            bonusAmountChange.visibility = View.VISIBLE
                        }
                    }

                    // Both selected states offer to change the selection, while the null state
                    // offers to pick one.
                    actionBtn.text = context.getString(R.string.ticket_template_change_selection)
                }
                // No selection: only the outer value container is hidden, and the id row and the
                // card keep whatever visibility an earlier render gave them.
                null -> {
                    if (!valueContainer.isGone) {
                        valueContainer.visibility = View.GONE
                    }

                    actionBtn.text = context.getString(R.string.ticket_template_pick_operation)
                }
            }
        }
    }

    /**
     * The button, the id row and the card all run the same action. state.fieldId is read at click
     * time, so a later acceptState changes the reported id without registering again. Passing null
     * makes taps do nothing.
     */
    fun setOnPickOperationClickListener(action: ((String) -> Unit)?) {
        actionBtn.setOnClickListener { action?.invoke(state.fieldId) }
        operationIdContainer.setOnClickListener { action?.invoke(state.fieldId) }
        operationContainer.setOnClickListener { action?.invoke(state.fieldId) }
    }
}
