/*
 * Turns a text input layout into a form field that can show errors and helper texts, validate its
 * input and take its setup from a ViewMeta. The setup waits until the inner EditText is attached.
 * Then the glue helper handles errors and helper texts, the validation helper watches the EditText
 * with the validator from createValidator(), and the meta helper applies the ViewMeta. Every
 * ViewMeta the meta helper receives is also passed to the validation helper. Reading and writing
 * the field's value go through the meta helper.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.meldalor.R
import com.meldalor.core.widget.inputlayout.CustomTextInputLayout
import com.meldalor.data.dto.FieldValidationItemDTO
import com.meldalor.form.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.ui.widget.internal.validation.IFormViewValidator
import com.meldalor.form.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.ui.widget.internal.validation.ValidationHelper
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import io.reactivex.Observable

/**
 * The helpers arrive unconfigured and stay that way until onEditTextAdded calls their init
 * methods.
 */
open class FormEditableText private constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int,
    private val glueHelper: TextInputLayoutGlueHelper,
    private val metaHelper: MetaTextInputLayoutHelper,
    private val validationHelper: ValidationHelper
) : CustomTextInputLayout(context, attrs, defStyleAttr),
    FormManager.ViewGlue,
    IViewMetaConsumer,
    IValidatableFormView,
    FormManager.EditableTextViewGlue,
    FormManager.EditableMaskedTextViewGlue {

    /**
     * The same style value both wraps the context as a theme and is passed on as defStyleAttr, so
     * the default Medium style affects both.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Widget_Meldalor_CustomTextInputLayout_Medium)
            : this(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr, TextInputLayoutGlueHelper(), MetaTextInputLayoutHelper(), ValidationHelper())

    /**
     * The order matters here: validationHelper is initialised before metaHelper, so the callback
     * that sends each ViewMeta to validationHelper finds it ready.
     */
    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)

        glueHelper.init(this)

        validationHelper.init(editText, createValidator())

        metaHelper.init(this, editText, true) { meta -> validationHelper.setViewMeta(meta) }
    }

    /**
     * Reading and writing the value go through metaHelper and never touch the EditText directly.
     */
    override fun getText(): CharSequence? = metaHelper.readValueFromInput()
    override fun setText(value: CharSequence?) = metaHelper.writeValueToInput(value)

    /**
     * Subclasses can override this to swap in a different validator. It is called each time an
     * EditText is added.
     */
    protected open fun createValidator(): IFormViewValidator = FormEditableTextValidator()

    //region FormManager.ViewGlue impl
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun addHelperTexts(text: CharSequence?) = glueHelper.addHelperTexts(text)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override fun getErrors(): Collection<CharSequence> = glueHelper.errors
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
    //endregion

    //region IValidatableFormView impl
    override val validationItemsStream: Observable<FieldValidationItemDTO>
        get() = validationHelper.validationItemsStream
    //endregion

    //region IViewMetaConsumer impl
    override fun setViewMeta(viewMeta: ViewMeta?) = metaHelper.setViewMeta(viewMeta)
    //endregion
}
