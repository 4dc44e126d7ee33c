/*
 * Wraps one editable additional-info field of a ticket template, driven by a
 * TemplateFieldVO.AdditionalInfo. acceptState shows the caption as hint, copies the state's text
 * into the field and keeps the state. The watcher then reports each edit as a pair of that state's
 * fieldId and the new text. The listener comes from setOnTextChangedListener.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO
import com.meldalor.tickets.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class TemplateFieldAdditionalInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val fieldIl: TextInputLayout
    private val fieldEt: EditText

    private var state: TemplateFieldVO.AdditionalInfo? = null

    /**
     * Called with the fieldId first and the current text second, so one listener can serve several
     * such widgets.
     */
    private var textListener: ((String, String) -> Unit)? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // No edit is reported until acceptState has stored a state, because there is no
            // fieldId to attach. Null text is sent as an empty string.
            state?.let { state ->
                textListener?.invoke(state.fieldId, s?.toString() ?: "")
            }
        }
    }

    init {
        inflate(context, R.layout.v_template_field_additional_info, this)
        fieldIl = findViewById(R.id.field_il)
        fieldEt = findViewById(R.id.field_et)
        fieldEt.addTextChangedListener(textWatcher)
    }

    fun acceptState(state: TemplateFieldVO.AdditionalInfo) {
        fieldIl.hint = state.caption

        // The text is replaced only when it differs, with the watcher detached. This keeps the
        // caret from jumping during typing and stops state updates from being reported as edits.
        if (fieldEt.text.toString() != state.text) {
            fieldEt.removeTextChangedListener(textWatcher)
            fieldEt.setText(state.text)
            fieldEt.setSelection(state.text.length)
            fieldEt.addTextChangedListener(textWatcher)
        }

        // The state is stored last, so later edits are reported under this state's fieldId.
        this.state = state
    }

    fun setOnTextChangedListener(listener: ((String, String) -> Unit)?) {
        this.textListener = listener
    }
}
