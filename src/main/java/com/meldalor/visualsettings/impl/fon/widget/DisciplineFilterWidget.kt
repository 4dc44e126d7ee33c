/*
 * A search input view that inflates a text-field layout into itself and passes each text change to
 * one optional callback as a plain string. The callback can be set, replaced or cleared with null
 * at any time. Calling clear() on non-empty text also fires the callback, with an empty string.
 */
package com.meldalor.visualsettings.impl.fon.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import com.meldalor.visualsettings.impl.api.R
import com.google.android.material.textfield.TextInputLayout

class DisciplineFilterWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val searchEt: EditText
    private val inputLayout: TextInputLayout

    private var onTextChangeCallback: ((String) -> Unit)? = null

    fun setOnTextChangeCallback(onTextChangeCallback: ((String) -> Unit)?) {
        this.onTextChangeCallback = onTextChangeCallback
    }

    fun clear() {
        searchEt.text.clear()
    }

    init {
        // With attachToRoot set to true, this FrameLayout becomes the parent, so the findViewById
        // lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.v_search_edit_text, this, true)

        searchEt = findViewById(R.id.edit)
        inputLayout = findViewById(R.id.input_layout)

        searchEt.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The callback is read on every change, so a replacement takes effect at once;
                // null text arrives as an empty string.
                onTextChangeCallback?.invoke(text?.toString().orEmpty())
            }
        })
    }
}
