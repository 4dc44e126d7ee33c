/*
 * Binds a ViewMeta to a text input layout and its edit text, and reads the typed value back with
 * any mask stripped. init must run first, since setViewMeta and writeValueToInput use the lateinit
 * views and only readValueFromInput guards against that. Each setViewMeta call sets tag,
 * visibility, hint, editability, input type and default text, rebuilds the mask listeners, and
 * then passes the meta to the init callback, even when it is null. The active mask string is
 * shared state: applyMask sets or clears it, and readValueFromInput uses it to choose raw or
 * masked reading.
 */
package com.meldalor.form.ui.widget.internal.meta

import android.text.InputType
import android.view.View
import android.widget.EditText
import com.meldalor.core.widget.inputlayout.CustomTextInputLayout
import com.meldalor.core.widget.inputlayout.edittext.CustomTextInputEditText
import com.meldalor.form.ui.widget.internal.mask.FormMaskTextSelectionListener
import com.meldalor.form.ui.widget.internal.mask.FormMaskTextWatcher
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.utils.adjustTransparency
import com.google.android.material.textfield.TextInputLayout

internal class MetaTextInputLayoutHelper : IViewMetaConsumer {
    private lateinit var inputLayout: CustomTextInputLayout
    private lateinit var editText: EditText
    private var mask: String? = null
    private var maskTextWatcher: FormMaskTextWatcher? = null
    private var maskSelectionListener: FormMaskTextSelectionListener? = null
    /**
     * When false, setViewMeta never touches the static-text state of the layout.
     */
    private var canBeEditable = true
    private lateinit var onNewMetaReceived: (ViewMeta?) -> Unit

    fun init(
        inputLayout: CustomTextInputLayout,
        editText: EditText,
        canBeEditable: Boolean,
        onNewMetaReceived: (ViewMeta?) -> Unit
    ) {
        this.inputLayout = inputLayout
        this.editText = editText
        this.canBeEditable = canBeEditable
        this.onNewMetaReceived = onNewMetaReceived
    }

    fun readValueFromInput(): CharSequence {
        // Before init there is no edit text, so an empty value is returned instead of throwing.
        if (!::editText.isInitialized) {
            return ""
        }

        return mask?.let(::readMaskedValue) ?: editText.text
    }

    fun writeValueToInput(text: CharSequence?) {
        editText.setText(text)
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // A null meta only hides the layout; text, mask and input type keep their earlier state,
        // and the callback still runs.
        if (viewMeta == null) {
            inputLayout.visibility = View.GONE
        } else {
            inputLayout.tag = viewMeta.tag
            inputLayout.visibility = if (viewMeta.isVisible) View.VISIBLE else View.GONE
            inputLayout.hint = viewMeta.hint

            if (canBeEditable) {
                inputLayout.setIsStaticText(!viewMeta.isEnabled)
            }

            // With no field type, this falls back to multi-line text with sentence capitalization.
            editText.inputType = viewMeta.type?.inputType
                ?: (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)

            inputLayout.let {
                if (it is TextInputLayout) {
                    // Hint animation is switched off around setText so the hint does not animate
                    // on the new text, then restored to its prior setting.
                    val isAnimationEnabled = inputLayout.isHintAnimationEnabled
                    it.isHintAnimationEnabled = false
                    editText.setText(viewMeta.getDefaultText(true))
                    it.isHintAnimationEnabled = isAnimationEnabled
                } else {
                    editText.setText(viewMeta.getDefaultText(true))
                }
            }

            // This runs after the default text is set, so the new mask starts from that text.
            applyMask(editText, viewMeta.mask)
        }

        onNewMetaReceived(viewMeta)
    }

    private fun applyMask(input: EditText, mask: String?) {
        // Old listeners and mask are dropped first, so a blank mask leaves the input unmasked and
        // reads return raw text.
        maskTextWatcher?.let(input::removeTextChangedListener)
        maskSelectionListener?.let { (input as? CustomTextInputEditText)?.removeOnSelectionChangedListener(it) }
        maskTextWatcher = null
        maskSelectionListener = null
        this.mask = null
        if (mask.isNullOrBlank()) {
            return
        }

        // For a non-blank mask on any other edit text this throws IllegalArgumentException, with
        // the old mask already cleared.
        require(input is CustomTextInputEditText) {
            "Form input layout with masked text must contain " +
                    "${CustomTextInputEditText::class.java.canonicalName} as its child; " +
                    "was ${input::class.java.canonicalName}"
        }

        val textSelectionListener = FormMaskTextSelectionListener(mask)
        val textColor = editText.currentTextColor
        val maskTextWatcher = FormMaskTextWatcher(
            mask,
            textColor,
            textColor,
            textColor.adjustTransparency(0.4f),
            textSelectionListener
        ).apply { setInitialTextInto(input) }

        input.addTextChangedListener(maskTextWatcher)
        input.addOnSelectionChangedListener(textSelectionListener)
        // These are stored so the next applyMask call can detach them.
        this.maskTextWatcher = maskTextWatcher
        this.maskSelectionListener = textSelectionListener
        this.mask = mask
    }

    // Keeps only the characters typed at '#' positions of the mask, skipping unfilled '\u2022' slots
    private fun readMaskedValue(mask: String): CharSequence {
        with(StringBuilder()) {
            // zip stops at the shorter of mask and text; with mask "##-##" and text "12-34" the
            // result is "1234", or "123" if the last slot is unfilled.
            mask.zip(editText.text).map { (symbolFromMask, symbolFromInput) ->
                if (symbolFromMask == '#' && symbolFromInput != '\u2022') {
                    append(symbolFromInput)
                }
            }

            return toString()
        }
    }
}
