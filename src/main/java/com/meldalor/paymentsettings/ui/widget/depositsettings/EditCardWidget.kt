/*
 * A text-entry widget with a clear button and an optional logo. It inflates its own layout and
 * wires the clear button and the keyboard Done action. acceptState fills in the text, hint and
 * logo, puts the cursor at the end, then focuses the field and opens the keyboard. The clear
 * button is shown only while the field has text: a text watcher keeps this in step during editing,
 * and acceptState sets it directly.
 */
package com.meldalor.paymentsettings.ui.widget.depositsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.utils.KeyboardHelper
import com.meldalor.utils.SimpleTextWatcher
import com.google.android.material.textfield.TextInputEditText

class EditCardWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onSubmitClickListener: (String) -> Unit = {}

    /**
     * Inflation must come before the findViewById properties below, since Kotlin runs init blocks
     * and property initializers in declaration order.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.vh_edit_card_widget, this, true)
    }

    private val editText: TextInputEditText = findViewById(R.id.edit_text)
    private val clearTextIv: ImageView = findViewById(R.id.image_view)
    private val logoIv: ImageView = findViewById(R.id.logo_image_view)

    init {
        clearTextIv.setOnClickListener { editText.text?.clear() }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing Done passes the current text to the listener, and returning true
                // consumes the action.
                onSubmitClickListener(editText.text.toString())
                true
            } else {
                // Returning false leaves any other editor action to default handling.
                false
            }
        }
        SimpleTextWatcher.watch(editText) { _, after -> clearTextIv.apply { if (after.length > 0) { isVisible = true } else { isGone = true } } }
    }


    fun acceptState(
            defaultName: StringVO,
            name: StringVO,
            logo: ImageVO?
    ) {
        logo?.let {
            it.into(logoIv)
            logoIv.apply { isVisible = true }
        } ?: kotlin.run { logoIv.apply { isGone = true } }
        editText.apply {
            setText(name.get(this@EditCardWidget.context))
            hint = defaultName.get(this@EditCardWidget.context)
            setSelection(length())
            // Posting waits for the UI thread's queue, and the keyboard is requested only if the
            // field actually takes focus.
            post {
                if (requestFocus()) {
                    KeyboardHelper.showKeyboard(this)
                }
            }
        }
        // Null text counts as length 0, so an empty name hides the clear button.
        clearTextIv.apply { if (editText.text?.length ?: 0 > 0) { isVisible = true } else { isGone = true } }
    }

}
