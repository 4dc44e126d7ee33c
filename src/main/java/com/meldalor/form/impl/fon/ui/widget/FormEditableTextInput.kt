/*
 * Adapts a text input layout to the form framework as plain or masked editable text. Reads and
 * writes of the text go through the meta helper rather than straight to the EditText. Helpers are
 * bound in onEditTextAdded, where the validator comes from createValidator, which subclasses may
 * override. The meta helper feeds each meta it receives into validation, and errors and helper
 * texts are handed to the glue helper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.impl.fon.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IFormViewValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.impl.fon.ui.widget.internal.validation.ValidationHelper

open class FormEditableTextInput private constructor(context: Context, attrs: AttributeSet?,
                                                     defStyleAttr: Int,
                                                     private val glueHelper: TextInputLayoutGlueHelper,
                                                     private val metaHelper: MetaTextInputLayoutHelper,
                                                     private val validationHelper: ValidationHelper) : CustomTextInputLayout(context, attrs,
    defStyleAttr),
    FormManager.ViewGlue, IViewMetaConsumer, IValidatableFormView, FormManager.EditableTextInputViewGlue, FormManager.EditableMaskedTextInputViewGlue {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Widget_Betting_CustomTextInputLayout_Medium) : this(
        ContextThemeWrapper(context, defStyleAttr),
        attrs, defStyleAttr,
        TextInputLayoutGlueHelper(),
        MetaTextInputLayoutHelper(),
        ValidationHelper()
    )

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        // Validation is bound to the EditText with whatever validator createValidator returns, so
        // a subclass changes validation by overriding that one method.
        validationHelper.init(editText, createValidator())
        metaHelper.init(this, editText, true) {
            validationHelper.setViewMeta(it)
        }
    }

    /**
     * This single getText and setText pair serves both the plain and the masked glue interfaces.
     */
    override fun getText() = metaHelper.readValueFromInput()

    override fun setText(text: CharSequence?) {
        metaHelper.writeValueToInput(text)
    }

    /**
     * This default validator is the same type that FormDateTimePicker uses.
     */
    protected open fun createValidator(): IFormViewValidator = FormEditableTextValidator()

    override val validationItemsStream get() = validationHelper.validationItemsStream

    override fun getErrors() = glueHelper.errors

    override fun addError(error: CharSequence?) {
        glueHelper.addError(error)
    }

    override fun clearErrors() {
        glueHelper.clearErrors()
    }

    override fun getHelperTexts() = glueHelper.helperTexts

    override fun addHelperTexts(error: CharSequence?) {
        glueHelper.addHelperTexts(error)
    }

    override fun clearHelperTexts() {
        glueHelper.clearHelperTexts()
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // Only the meta helper receives the meta here; validation gets it through the callback set
        // up in onEditTextAdded.
        metaHelper.setViewMeta(viewMeta)
    }
}
