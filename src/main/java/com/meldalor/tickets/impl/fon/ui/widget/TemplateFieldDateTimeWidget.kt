/*
 * Wraps a date-and-time picker input for one template field. acceptState fills the hint and text
 * from the field state and keeps that state. When the user picks a value, the picker callback
 * sends the stored field id and the picked time in epoch milliseconds to the listener set through
 * setOnSelectDateTimeClickListener.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.meldalor.core.impl.fon.ui.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R
import java.util.Calendar

class TemplateFieldDateTimeWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The picker callback reads this, so acceptState must run before any pick arrives; otherwise
     * the lateinit access throws.
     */
    private lateinit var state: TemplateFieldVO.DateTime
    private val fieldIl: DateTimePickerTextInputLayout
    private val fieldEt: EditText

    private var onDateTimeSelectedListener: ((String, Long?) -> Unit)? = null

    init {
        inflate(context, R.layout.v_template_field_date_time, this)
        fieldIl = findViewById(R.id.field_il)
        fieldEt = findViewById(R.id.field_et)

        fieldIl.setMode(DateTimePickerTextInputLayout.Mode.DATETIME)
        // The non-breaking space keeps the date and the time from being split across lines.
        fieldIl.setPatternDateTime("dd.MM.yyyy\u00A0HH:mm")
        // A null calendar is passed on as a null time, and the mode and boolean arguments are
        // ignored.
        fieldIl.setOnDatePickedCallback { calendar: Calendar?, _: DateTimePickerTextInputLayout.Mode, _: Boolean ->
            onDateTimeSelectedListener?.invoke(
                state.fieldId,
                calendar?.timeInMillis
            )
        }
    }

    fun acceptState(state: TemplateFieldVO.DateTime) {
        fieldIl.hint = state.caption
        val newText = state.value?.formattedDateTime.orEmpty()
        fieldEt.setText(newText)
        // Moves the cursor to the end of the new text; an empty value puts it at position 0.
        fieldEt.setSelection(fieldEt.text?.length ?: 0)
        this.state = state
    }

    fun setOnSelectDateTimeClickListener(listener: ((String, Long?) -> Unit)?) {
        onDateTimeSelectedListener = listener
    }
}
