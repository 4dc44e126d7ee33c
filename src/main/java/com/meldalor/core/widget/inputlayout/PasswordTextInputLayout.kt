/*
 * A text input layout for passwords whose end icon toggles the field between masked and plain text
 * and greys out while the field is empty. The init block reads an optional inactive tint from XML
 * and installs the toggle click handler. onEditTextAdded saves the field's own letter spacing,
 * applies the wider hidden spacing and attaches a watcher that recomputes the icon tint on every
 * edit. The setEndIconTintList override remembers the last non-inactive tint, so
 * updateEndIconAppearance can put it back once text appears.
 */
package com.meldalor.core.widget.inputlayout

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.widget.EditText

import com.meldalor.core.android.R

class PasswordTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomTextInputLayout(context, attrs, defStyleAttr) {

    /**
     * The last tint passed to setEndIconTintList that was not the inactive tint. It is restored
     * when the field becomes non-empty, and stays null until such a call.
     */
    private var endIconNormalTintColorStateList: ColorStateList? = null
    /**
     * The field's original letter spacing, saved on attach and reapplied whenever the password is
     * revealed.
     */
    private var letterSpacing: Float = 0f

    private var endIconInactiveTintList: ColorStateList? = null

    init {
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.PasswordTextInputLayout,
                0,
                0
            )
            .apply {
                try {
                    // Int.MIN_VALUE marks the attribute as absent. In that case the inactive tint
                    // stays null and updateEndIconAppearance leaves the tint alone.
                    endIconInactiveTintList =
                        getColor(R.styleable.PasswordTextInputLayout_ptil_endIconTintInactive, Int.MIN_VALUE)
                            .takeIf { it != Int.MIN_VALUE }
                            ?.let(ColorStateList::valueOf)
                } finally {
                    // Runs in finally so the TypedArray is recycled even if reading the color
                    // throws.
                    recycle()
                }
            }

        setEndIconOnClickListener {
            editText?.let { editText ->
                val selectionEnd = editText.selectionEnd
                // A password transformation means the text is hidden, so the icon reveals it with
                // the saved spacing; otherwise it hides the text and widens the spacing.
                if (hasPasswordTransformation()) {
                    editText.transformationMethod = null
                    editText.letterSpacing = letterSpacing
                } else {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    editText.letterSpacing = PASSWORD_HIDDEN_LETTER_SPACING
                }

                // Swapping the transformation method can move the cursor, so the earlier selection
                // end is put back; -1 means there was no selection.
                if (selectionEnd >= 0) {
                    editText.setSelection(selectionEnd)
                }

                updateEndIconAppearance()
            }
        }
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        letterSpacing = editText.letterSpacing
        // Must follow the save above, or the original spacing would be lost.
        editText.letterSpacing = PASSWORD_HIDDEN_LETTER_SPACING
        editText.addTextChangedListener(PasswordTextWatcher())
        updateEndIconAppearance()
    }

    fun setEndIconInactiveTintList(endIconInactiveTintList: ColorStateList?) {
        this.endIconInactiveTintList = endIconInactiveTintList
        updateEndIconAppearance()
    }

    override fun setEndIconTintList(endIconTintList: ColorStateList?) {
        // Keeps the inactive tint, applied by updateEndIconAppearance, from overwriting the saved
        // normal tint. For example, red is saved, clearing the field shows the inactive tint, and
        // typing restores red.
        if (endIconTintList != endIconInactiveTintList) {
            endIconNormalTintColorStateList = endIconTintList
        }
        super.setEndIconTintList(endIconTintList)
    }

    private fun hasPasswordTransformation(): Boolean = editText?.transformationMethod is PasswordTransformationMethod

    private fun updateEndIconAppearance() {
        val currentText = editText?.text
        // Inactive tint is applied only if configured; the normal tint is restored only when an
        // inactive tint exists.
        if (currentText.isNullOrEmpty()) {
            endIconInactiveTintList?.let(::setEndIconTintList)
        } else if (endIconInactiveTintList != null) {
            setEndIconTintList(endIconNormalTintColorStateList)
        }
    }

    private inner class PasswordTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            updateEndIconAppearance()
        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    companion object {
        /**
         * Letter spacing in ems used while the text is masked.
         */
        private const val PASSWORD_HIDDEN_LETTER_SPACING = 0.25f
    }
}
