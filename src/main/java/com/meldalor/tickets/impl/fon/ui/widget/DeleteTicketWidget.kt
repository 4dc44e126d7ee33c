/*
 * Shows a delete button and forwards its clicks to a listener set from outside; the Epoxy state
 * prop is accepted but has no effect.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.airbnb.epoxy.ModelProp
import com.meldalor.tickets.commons.ui.vo.DeleteTicketButtonVO
import com.meldalor.tickets.impl.fon.R

class DeleteTicketWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val submitBtn: Button

    init {
        LinearLayout.inflate(context, R.layout.v_delete_ticket, this)
        // Looked up only after inflating, because this id exists only in the inflated layout.
        submitBtn = findViewById(R.id.delete_btn)
    }

    fun setOnDeleteTicketClickListener(listener: (() -> Unit)?) {
        // Each call replaces the previous click handler; with a null listener the button still
        // takes clicks but does nothing.
        submitBtn.setOnClickListener {
            listener?.invoke()
        }
    }

    @ModelProp
    fun acceptState(state: DeleteTicketButtonVO) {
        // The state is not applied to the view.
    }
}
