/*
 * Phone-number form field built on FormEditText. It sets the inherited input layout's hint from
 * XML or a default string, applies the Russian phone mask to the inherited edit text, and fills in
 * the mask's sticky prefix when the empty field gains focus.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.util.AttributeSet
import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.edittextmasks.MaskedEditTextType
import com.meldalor.ui.view.custom.view.input.edittextmasks.applyMask
import com.meldalor.utils.onFocusChange

/**
 * Поле ввода номера телефона с маской
 *
 * */
class FormMaskedTelNumberEditText
                @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.AppTheme_TextLabel)
    : FormEditText(context, attrs, defStyleAttr) {

    init {

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.FormMaskedTelNumberEditText,
                0, 0).apply {
            // Index 0 is the first attribute of the FormMaskedTelNumberEditText styleable. When it
            // is absent, getString returns null and the default phone-number string is used.
            // recycle sits in finally so the TypedArray is released even if reading fails.
            try {
                inputLayout.hint = getString(0)
                    ?: context.getString(R.string.field_phone_number)
            } finally {
                recycle()
            }
        }

        inputEt.apply {
            applyMask(MaskedEditTextType.PHONE_RUSSIAN)
            onFocusChange {
                // Acts only when focus is gained and the field is empty, so text the user has
                // already typed is never replaced.
                if (it && text.isEmpty()) {
                    setText(MaskedEditTextType.PHONE_RUSSIAN.stickyPrefix)
                }
            }
        }
    }

}
