/*
 * An inline editor for a card's name. acceptState loads the optional logo, puts the current name
 * in the field and the default name in the hint, moves the cursor to the end, and then asks for
 * focus and the keyboard. Pressing the IME Done action passes the field's text to
 * onSubmitClickListener without checking it, so an empty string can be submitted. A text watcher
 * and acceptState both keep the clear icon visible only while the field has text.
 */
package com.meldalor.paymentsettings.impl.fon.ui.widget.depositsettings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.showKeyboard
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.utils.SimpleTextWatcher
import com.meldalor.paymentsettings.impl.fon.R
import com.google.android.material.textfield.TextInputEditText

class EditCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText: TextInputEditText

    private val clearTextIv: ImageView

    private val logoIv: ImageView

    var onSubmitClickListener: (String) -> Unit = { }

    init {
        LayoutInflater.from(context).inflate(R.layout.vh_edit_card_widget, this, true)

        editText = findViewById(R.id.edit_text)
        clearTextIv = findViewById(R.id.image_view)
        logoIv = findViewById(R.id.logo_image_view)

        // Clearing the field changes its text, so the watcher below then hides the clear icon.
        clearTextIv.setOnClickListener { editText.text?.clear() }
        // Only the Done action is consumed, by returning true; any other action returns false and
        // is left to default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                onSubmitClickListener(editText.text.toString())
                true
            } else {
                false
            }
        }

        SimpleTextWatcher.watch(editText) { _, after ->
            if (after.isNotEmpty()) {
                if (!clearTextIv.isVisible) {
                    clearTextIv.visibility = View.VISIBLE
                }
            } else {
                if (!clearTextIv.isGone) {
                    clearTextIv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The logo is handled in the same way as in the card row: GONE when it is null, otherwise
     * loaded and made visible.
     */
    fun acceptState(defaultName: IStringVO, name: IStringVO, logo: IImageVO?) {
        if (logo == null) {
            if (!logoIv.isGone) {
                logoIv.visibility = View.GONE
            }
        } else {
            logo.into(logoIv)
            if (!logoIv.isVisible) {
                logoIv.visibility = View.VISIBLE
            }
        }

        editText.setText(name[context])
        editText.hint = defaultName[context]
        // Puts the cursor after the last character; if the text is null, the position falls back
        // to 0.
        editText.setSelection(editText.text?.length ?: 0)
        // Focus is requested from the view's message queue, so it runs after this call returns;
        // the keyboard is shown only if the focus request succeeds.
        editText.post {
            if (editText.requestFocus()) {
                editText.showKeyboard()
            }
        }

        // Sets the clear icon to match the text that was just put in the field, so the icon is
        // correct even without a later edit.
        if (!editText.text.isNullOrEmpty()) {
            if (!clearTextIv.isVisible) {
                clearTextIv.visibility = View.VISIBLE
            }
        } else {
            if (!clearTextIv.isGone) {
                clearTextIv.visibility = View.GONE
            }
        }
    }
}
