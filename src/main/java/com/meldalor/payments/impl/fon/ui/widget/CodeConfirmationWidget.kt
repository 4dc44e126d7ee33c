/*
 * A form input view that wraps a digital code entry widget and publishes whether its content
 * passes validation. Every text edit and every setMeta call runs revalidate, which pushes a fresh
 * FieldValidationItemDTO into the validationItem relay for subscribers. The form manager reads and
 * writes the text and the error list through the EditableTextInputViewGlue overrides, while helper
 * texts are accepted but never stored.
 */
package com.meldalor.payments.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.meldalor.core.commons.ui.widget.digitalcode.CodeConfirmState
import com.meldalor.core.commons.utils.SimpleTextWatcher
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWidget
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.payments.impl.fon.R
import com.jakewharton.rxrelay2.BehaviorRelay

class CodeConfirmationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FormManager.EditableTextInputViewGlue {

    private val digitalCodeWidget: DigitalCodeWidget
    private var meta: ViewMeta? = null
    private val helperTexts: MutableCollection<CharSequence> = mutableListOf()
    private val errorTexts: MutableCollection<CharSequence> = mutableListOf()

    /**
     * Starts as Correct so a subscriber always receives a value, even before any revalidation;
     * BehaviorRelay replays the latest item to each new subscriber.
     */
    val validationItem: BehaviorRelay<FieldValidationItemDTO> = BehaviorRelay.createDefault<FieldValidationItemDTO>(
        FieldValidationItemDTO.Correct()
    )

    /**
     * False while no meta has been set, so an empty field validates as Correct until setMeta
     * supplies one.
     */
    private val isMandatory get() = meta?.isMandatory == true

    init {
        LayoutInflater.from(context).inflate(R.layout.v_code_confirmation_widget, this, true)
        digitalCodeWidget = findViewById(R.id.digital_code_widget)

        digitalCodeWidget.acceptState(CodeConfirmState(null, null, null, null, 6, null, null))

        SimpleTextWatcher.watch(digitalCodeWidget.editText) { _, _ -> revalidate() }
    }

    fun setMeta(meta: ViewMeta) {
        this.meta = meta
        visibility = if (meta.isVisible) View.VISIBLE else View.GONE
        // Revalidates because the new meta can change the type or the mandatory flag that the
        // result depends on.
        revalidate()
    }

    private fun revalidate() {
        val textBefore = digitalCodeWidget.editText.text?.toString()
        // HIDDEN is checked first and wins over emptiness: a mandatory non-hidden field with ""
        // gives EmptyMandatoryField, and typing "1" switches it to Correct.
        val validationItem: FieldValidationItemDTO =
            if (meta?.type == Field.Type.HIDDEN) {
                FieldValidationItemDTO.Correct()
            } else if (textBefore.isNullOrEmpty() && isMandatory) {
                FieldValidationItemDTO.EmptyMandatoryField()
            } else {
                FieldValidationItemDTO.Correct()
            }
        this.validationItem.accept(validationItem)
    }

    override fun getErrors() = errorTexts

    override fun addError(error: CharSequence) {
        errorTexts.add(error)
    }

    override fun clearErrors() {
        errorTexts.clear()
    }

    /**
     * Stays empty, since addHelperTexts discards its input.
     */
    override fun getHelperTexts() = helperTexts

    override fun getText() = digitalCodeWidget.editText.text.toString()

    override fun setText(text: CharSequence?) {
        text?.let {
            digitalCodeWidget.editText.setText(it)
        } ?: run {
            // A null text clears the current editable in place rather than setting a new value.
            digitalCodeWidget.editText.text.clear()
        }
    }

    override fun addHelperTexts(helperText: CharSequence) {
        // do nothing
    }

    override fun clearHelperTexts() {
        // do nothing
    }

}
