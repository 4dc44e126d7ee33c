/*
 * A deprecated form input that shows a fixed prefix and suffix around an editable field, both cut
 * from a mask with a single '#'. Setting meta configures the caption, visibility, enabled state,
 * input type and mask, then revalidates the current text. Each text change also revalidates, first
 * clearing errors when shouldDropError is set, and pushes the result into the validationItem
 * relay. getText joins the prefix, the typed value and the suffix, while errors and helper texts
 * build up in lists and are shown joined.
 */
package com.meldalor.ui.view.custom.view.input

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.ui.view.custom.view.base.BaseLinearLayout
import com.meldalor.ui.view.custom.view.input.contract.LocallyValidatable
import com.meldalor.utils.SimpleTextWatcher
import com.meldalor.utils.asHtml
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.functions.Consumer
import org.jetbrains.anko.dip

@Deprecated(
    "Deprecated in favor of the new TextInputLayout-based implementation",
    replaceWith = ReplaceWith("com.meldalor.form.ui.widget.FormEditableText")
)
class FormMaskedEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.AppTheme_TextLabel
) : BaseLinearLayout(context, attrs, defStyleAttr), FormManager.EditableMaskedTextViewGlue,
    LocallyValidatable {

    /**
     * Total length budget for prefix, typed value and suffix together; the input field gets
     * whatever the mask parts leave over.
     */
    private val MAX_CARD_LENGTH = 18

    /**
     * When true, every text change clears the shown errors before validating.
     */
    var shouldDropError = false

    var meta: ViewMeta? = null
        set(value) {
            field = value
            // A null meta only hides the view; the revalidation below still runs.
            if (value == null) {
                if (!isGone) visibility = View.GONE
            } else {
                tag = value.tag
                visibility = if (value.isVisible) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                captionTextView.text = value.hint
                editText.isEnabled = value.isEnabled
                // Falls back to numeric input when the meta carries no type.
                editText.inputType = value.type?.inputType ?: InputType.TYPE_CLASS_NUMBER
                initMask(value)
            }
            // Revalidates any existing text so the relay reflects the new meta, for example a
            // field that has just become mandatory.
            editText.text?.let { validate(it) }
        }

    /**
     * Starts as Correct so subscribers receive a value before any input arrives.
     */
    override val validationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.createDefault(
        FieldValidationItemDTO.Correct()
    )

    // The mask has the form "<prefix>#<suffix>"; the input may take the length left over.
    private fun initMask(value: ViewMeta) {
        val mask = value.mask ?: return
        val splittedMask = mask.split("#")
        // A mask with no '#' or more than one leaves the prefix, suffix and length filter as they
        // were.
        if (splittedMask.size != 2) {
            return
        }
        val left = splittedMask[0]
        val right = splittedMask[1]
        leftPartTextView.text = left
        rightPartTextView.text = right

        val totalLengthLeft = left.length + right.length
        // Example: mask "+7 (#)" gives left "+7 (" of length 4 and right ")" of length 1, so the
        // input is limited to 18 - 5 = 13 characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(MAX_CARD_LENGTH - totalLengthLeft))
    }

    private val helperTexts = mutableListOf<CharSequence>()
    private val errorTexts = mutableListOf<CharSequence>()

    private lateinit var captionTextView: TextView
    private lateinit var editText: EditText
    private lateinit var leftPartTextView: TextView
    private lateinit var rightPartTextView: TextView
    private lateinit var errorTextView: TextView
    private lateinit var helperTextView: TextView

    init {
        // The layout must be inflated before the lateinit views below are looked up, since meta's
        // setter and the watcher use them.
        inflate(context, R.layout.v_form_masked_edit_text, this)
        orientation = VERTICAL
        setPadding(dip(4), dip(4), dip(4), 0)

        captionTextView = findViewById(R.id.v_form_masked_edit_text_caption)
        editText = findViewById(R.id.v_form_masked_edit_text)
        leftPartTextView = findViewById(R.id.v_form_masked_edit_text_part_left)
        rightPartTextView = findViewById(R.id.v_form_masked_edit_text_part_right)
        errorTextView = findViewById(R.id.v_form_masked_edit_text_error)
        helperTextView = findViewById(R.id.v_form_masked_edit_text_helper)

        SimpleTextWatcher.watch(editText) { _, currentText ->
            if (shouldDropError) {
                clearErrors()
            }
            validate(currentText)
        }
    }

    protected val isMandatory: Boolean
        get() = meta?.isMandatory ?: false

    protected fun validate(value: CharSequence) {
        validate(value, validationItem)
    }

    /**
     * Precedence is: a HIDDEN field is always Correct, then an empty mandatory value is
     * EmptyMandatoryField, else Correct; the content is not checked against the mask.
     */
    fun validate(value: CharSequence, consumer: Consumer<FieldValidationItemDTO>) {
        consumer.accept(
            if (meta?.type == Field.Type.HIDDEN) {
                FieldValidationItemDTO.Correct()
            } else if (TextUtils.isEmpty(value) && isMandatory) {
                FieldValidationItemDTO.EmptyMandatoryField()
            } else {
                FieldValidationItemDTO.Correct()
            }
        )
    }

    override fun setText(value: CharSequence) {
        editText.setText(value)
    }

    override fun getText(): CharSequence {
        // Example: prefix "+7 (", typed "123" and suffix ")" give "+7 (123)"; with empty input the
        // prefix and suffix are still returned.
        return leftPartTextView.text.toString() + editText.text.toString() + rightPartTextView.text.toString()
    }

    override fun clearErrors() {
        errorTexts.clear()
        errorTextView.text = ""
        if (!errorTextView.isGone) {
            errorTextView.visibility = View.GONE
        }
    }

    override fun addError(text: CharSequence) {
        errorTexts.add(text)
        // All collected errors are shown, one per line.
        errorTextView.text = errorTexts.joinToString("\n")
        if (!errorTextView.isVisible) {
            errorTextView.visibility = View.VISIBLE
        }
    }

    override fun getErrors(): Collection<CharSequence> {
        // Returns the same list that addError appends to and clearErrors empties.
        return errorTexts
    }

    override fun clearHelperTexts() {
        // Only hides the view and empties the list; the old text stays until the next
        // addHelperTexts overwrites it.
        if (!helperTextView.isGone) {
            helperTextView.visibility = View.GONE
        }
        helperTexts.clear()
    }

    override fun addHelperTexts(text: CharSequence?) {
        if (text != null) {
            helperTexts.add(text)
            // Helper texts are joined with <br> and rendered as HTML, so markup inside them takes
            // effect.
            helperTextView.text = helperTexts.joinToString("<br>").asHtml()
            if (!helperTextView.isVisible) {
                helperTextView.visibility = View.VISIBLE
            }
        }
    }

    override fun getHelperTexts(): Collection<CharSequence> {
        return helperTexts
    }
}
