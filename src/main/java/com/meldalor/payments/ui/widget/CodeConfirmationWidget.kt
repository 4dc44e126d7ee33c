package com.meldalor.payments.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meldalor.R
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.process.core.ui.data.CodeConfirmState
import com.meldalor.process.core.ui.widget.DigitalCodeWidget
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field
import com.meldalor.utils.SimpleTextWatcher
import com.jakewharton.rxrelay2.BehaviorRelay

class CodeConfirmationWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FormManager.EditableTextViewGlue {

    private val helperTexts = ArrayList<CharSequence>()
    private val errorTexts = ArrayList<CharSequence>()

    /**
     * Starts as Correct so subscribers get a value before the first revalidate. Every edit pushes
     * a new item, even when it equals the last one.
     */
    val validationItem = BehaviorRelay.createDefault<FieldValidationItemDTO>(FieldValidationItemDTO.Correct())

    private val digitalCodeWidget: DigitalCodeWidget

    private var meta: ViewMeta? = null

    private val isMandatory: Boolean get() = meta?.isMandatory ?: false

    init {
        LayoutInflater.from(context).inflate(R.layout.v_code_confirmation_widget, this, true)
        digitalCodeWidget = findViewById(R.id.digital_code_widget)
        // Configures the code entry for six digits; the other state fields are left null.
        digitalCodeWidget.acceptState(CodeConfirmState(null, null, null, null, 6, null, null))
        SimpleTextWatcher.watch(digitalCodeWidget.editText) { _, _ ->
            revalidate()
        }
    }

    fun setMeta(meta: ViewMeta) {
        this.meta = meta
        // Revalidate here because the mandatory flag and type come from meta, and the text may
        // already have been entered before meta arrived.
        revalidate()
    }

    private fun revalidate() {
        val text = digitalCodeWidget.editText.text?.toString()
        validationItem.accept(when {
            // Hidden fields always report Correct, even when mandatory and empty, so they never
            // block the form.
            meta?.type == Field.Type.HIDDEN -> FieldValidationItemDTO.Correct()
            // Only emptiness is checked. Any non-empty text, even shorter than six digits, is
            // Correct.
            text.isNullOrEmpty() && isMandatory -> FieldValidationItemDTO.EmptyMandatoryField()
            else -> FieldValidationItemDTO.Correct()
        })
    }


    override fun getHelperTexts(): Collection<CharSequence> = helperTexts

    /**
     * Helper texts are ignored, so getHelperTexts always returns an empty list.
     */
    override fun addHelperTexts(helperText: CharSequence?) {
        // no-op
    }

    override fun clearHelperTexts() {
        // no-op
    }

    override fun getErrors(): Collection<CharSequence> = errorTexts

    override fun addError(error: CharSequence) {
        errorTexts.add(error)
    }

    override fun clearErrors() {
        errorTexts.clear()
    }

    override fun getText(): CharSequence? {
        return digitalCodeWidget.editText.text.toString()
    }

    override fun setText(text: CharSequence?) {
        // A null text clears the field in place instead of setting an empty string.
        if (text == null) {
            digitalCodeWidget.editText.text.clear()
        } else {
            digitalCodeWidget.editText.setText(text)
        }
    }

}
