/*
 * A password field layout whose end icon toggles PasswordTransformationMethod on its EditText,
 * which masks or shows the text. Masking also widens the letter spacing, and showing restores the
 * spacing the EditText had when it was added, with the cursor position kept across the swap. A
 * text watcher recolors the end icon with an optional inactive tint while the field is empty. The
 * setEndIconTintList override remembers the last tint that is not the inactive one, so it can be
 * put back once text appears.
 */
package com.meldalor.core.commons.ui.widget.inputlayout

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText

import com.meldalor.core.commons.R

open class PasswordTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCustomTextInputLayout(context, attrs, defStyleAttr) {

    private var endIconNormalTintColorStateList: ColorStateList? = null
    private var endIconInactiveTintList: ColorStateList?

    private var letterSpacing = 0f

    companion object {
        private const val PASSWORD_HIDDEN_LETTER_SPACING = 0.25f
    }

    init {
        val theme = context.theme
        val typedArray = theme.obtainStyledAttributes(
            attrs,
            R.styleable.PasswordTextInputLayout, 0, 0
        )
        try {
            // Int.MIN_VALUE marks a color that was not set
            val tintInactive =
                typedArray.getColor(R.styleable.PasswordTextInputLayout_ptil_endIconTintInactive, Int.MIN_VALUE)
            // If the attribute is unset, this stays null and the end icon tint is never switched
            // by text content.
            endIconInactiveTintList = if (tintInactive == Int.MIN_VALUE) null else ColorStateList.valueOf(tintInactive)
        } finally {
            typedArray.recycle()
        }

        setEndIconOnClickListener {
            editText?.let { et ->
                val selectionEnd = et.selectionEnd
                if (hasPasswordTransformation()) {
                    et.transformationMethod = null
                    et.letterSpacing = letterSpacing
                } else {
                    et.transformationMethod = PasswordTransformationMethod.getInstance()
                    et.letterSpacing = PASSWORD_HIDDEN_LETTER_SPACING
                }
                // selectionEnd is read before the transformation swap and is negative when there
                // is no selection, so only a real position is restored.
                if (selectionEnd >= 0) {
                    et.setSelection(selectionEnd)
                }
                updateEndIconAppearance()
            }
        }
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        letterSpacing = editText.letterSpacing
        // The EditText's own spacing is saved before the masked spacing replaces it, so the end
        // icon click can bring it back when unmasking.
        editText.letterSpacing = PASSWORD_HIDDEN_LETTER_SPACING
        editText.addTextChangedListener(PasswordTextWatcher())
        updateEndIconAppearance()
    }

    override fun setEndIconTintList(endIconTintList: ColorStateList?) {
        // Applying the inactive tint goes through this override too, so it is filtered out here.
        // Otherwise restoring after an empty field would reapply the inactive tint.
        if (endIconTintList != endIconInactiveTintList) {
            endIconNormalTintColorStateList = endIconTintList
        }
        super.setEndIconTintList(endIconTintList)
    }

    private fun hasPasswordTransformation(): Boolean {
        return editText != null && editText?.transformationMethod is PasswordTransformationMethod
    }


    private fun updateEndIconAppearance() {
        val et = editText
        // Empty or missing text gets the inactive tint if one is set; otherwise, when an inactive
        // tint exists, the normal tint is restored, and it may be null.
        if (et?.text.isNullOrEmpty()) {
            endIconInactiveTintList?.let {
                setEndIconTintList(it)
            }
        } else if (endIconInactiveTintList != null) {
            // This restores the remembered normal tint, which is null if none was ever set. That
            // clears the tint the inactive state applied.
            setEndIconTintList(endIconNormalTintColorStateList)
        }
    }

    private inner class PasswordTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        /**
         * Every edit rechecks emptiness, so the tint flips on the first typed or last deleted
         * character.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateEndIconAppearance()
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
