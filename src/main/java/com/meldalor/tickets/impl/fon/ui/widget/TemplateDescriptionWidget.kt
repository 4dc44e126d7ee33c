/*
 * Wraps a text input for a ticket description and keeps it in step with a TemplateDescriptionVO.
 * acceptState writes hint and text into the field and shows a characters-left helper or an
 * over-limit error. It also requests focus and the keyboard only for the first state. The text
 * watcher reports each user edit through the listener from setOnTextChangedListener and refreshes
 * the counter against the last accepted state's limit.
 */
package com.meldalor.tickets.impl.fon.ui.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.showKeyboard
import com.meldalor.tickets.commons.ui.vo.TemplateDescriptionVO
import com.meldalor.tickets.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class TemplateDescriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val fieldIl: TextInputLayout
    private val fieldEt: EditText
    private var state: TemplateDescriptionVO? = null

    private var textListener: ((String) -> Unit)? = null

    /**
     * Uses onTextChanged only, so the listener and counter see the new text as soon as it changes.
     */
    private val textWatcher = object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s == null)
                return

            textListener?.invoke(s.toString())

            // Before the first acceptState the stored state is null, so the limit is null and both
            // helper and error are cleared.
            updateMaxCountHint(s.length, state?.maxCharactersCount)
        }
    }

    init {
        inflate(context, R.layout.v_template_description, this)
        fieldIl = findViewById(R.id.field_il)
        fieldEt = findViewById(R.id.field_et)
        fieldIl.isHintAnimationEnabled = false
        fieldEt.addTextChangedListener(textWatcher)
    }

    fun acceptState(state: TemplateDescriptionVO) {
        fieldIl.hint = state.hint.get(context)

        // The watcher is detached while the text is set from state, so a programmatic update is
        // not echoed back to the listener as a user edit.
        fieldEt.removeTextChangedListener(textWatcher)

        // The text is rewritten only when it differs, so the cursor is not reset while the user
        // types and state round-trips the same text; the cursor then goes to the end.
        if (fieldEt.text.toString() != state.text) {
            fieldEt.setText(state.text)
            fieldEt.setSelection(state.text.length)
        }

        fieldEt.addTextChangedListener(textWatcher)

        // The stored state is still null only on the first call, so focus and the delayed keyboard
        // happen once per widget.
        if (this.state == null && state.shouldRequestFocus) {
            fieldEt.requestFocus()
            fieldEt.postDelayed({ fieldEt.showKeyboard() }, 500)
        }

        updateMaxCountHint(state.text.length, state.maxCharactersCount)

        this.state = state
    }

    fun setOnTextChangedListener(listener: ((String) -> Unit)?) {
        this.textListener = listener
    }

    /**
     * When there is room, the helper shows the remaining count. For example, max 10 and length 7
     * give 3 characters left with the error cleared. Length 12 gives 10 - 12 = -2, so the error
     * branch sets a message using the maximum of 10 instead. A null maximum clears both helper and
     * error.
     */
    private fun updateMaxCountHint(currentCharactersCount: Int, maxCharactersCount: Int?) {
        when {
            maxCharactersCount == null -> {
                fieldIl.helperText = null
                fieldIl.error = null
            }
            maxCharactersCount - currentCharactersCount >= 0 -> {
                fieldIl.error = null
                fieldIl.helperText = context.resources.getQuantityString(
                    R.plurals.input_characters_left,
                    maxCharactersCount - currentCharactersCount,
                    maxCharactersCount - currentCharactersCount
                )
            }
            else -> {
                fieldIl.error = context.resources.getQuantityString(
                    R.plurals.no_input_characters_left,
                    maxCharactersCount,
                    maxCharactersCount
                )
            }
        }
    }
}
