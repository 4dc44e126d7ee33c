/*
 * Shows read-only field text inside a CustomTextInputLayout and plugs it into the legacy form
 * framework. Nothing is wired in the constructor: the three helpers are initialized only in
 * onEditTextAdded, once the inner EditText exists. From then on, the glue helper handles errors
 * and helper texts on the layout. The validation helper checks the EditText with a
 * FormStaticTextValidator and publishes results on validationItemsStream. Metadata goes to the
 * meta helper, which passes each applied ViewMeta on to the validation helper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText

import androidx.annotation.StyleRes

import com.meldalor.core.impl.fon.ui.widget.inputlayout.CustomTextInputLayout
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.impl.fon.ui.widget.internal.validation.FormStaticTextValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.impl.fon.ui.widget.internal.validation.ValidationHelper

import io.reactivex.Observable

/**
 * Статический текст формы на основе [CustomTextInputLayout].
 */
class FormStaticText private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: TextInputLayoutGlueHelper,
    private val metaHelper: MetaTextInputLayoutHelper,
    private val validationHelper: ValidationHelper
) : CustomTextInputLayout(context, attrs, defStyleAttr), FormManager.ViewGlue, FormManager.StaticTextViewGlue, IViewMetaConsumer, IValidatableFormView {

    /**
     * The default style is used twice: as a theme overlay through ContextThemeWrapper, and as the
     * defStyleAttr argument.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @StyleRes defStyleAttr: Int = R.style.Widget_Betting_CustomTextInputLayout_Medium
    ) : this(
        ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr,
        TextInputLayoutGlueHelper(),
        MetaTextInputLayoutHelper(),
        ValidationHelper(),
    )

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)

        // The helpers are set up here because they need the EditText, which is only available
        // after the layout has added it.
        glueHelper.init(this)
        validationHelper.init(editText, FormStaticTextValidator())
        // The callback forwards each ViewMeta the meta helper applies to the validation helper, so
        // validation rules follow the current metadata.
        metaHelper.init(this, editText, false) { viewMeta ->
            validationHelper.setViewMeta(viewMeta)
        }
    }

    /**
     * Returns an empty string until an EditText is attached.
     */
    override fun getText(): CharSequence {
        return editText?.text ?: ""
    }

    /**
     * Does nothing while no EditText is attached.
     */
    override fun setText(text: CharSequence?) {
        editText?.setText(text)
    }

    // region viewglue delegates
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override fun getErrors(): Collection<CharSequence> = glueHelper.getErrors()
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.getHelperTexts()
    // endregion


    // region IValidatableFormView delegates
    override val validationItemsStream: Observable<FieldValidationItemDTO> get() = validationHelper.validationItemsStream
    // endregion

    // region meta delegates
    override fun setViewMeta(viewMeta: ViewMeta?) {
        // Reaches validation only through the callback registered in onEditTextAdded.
        metaHelper.setViewMeta(viewMeta)
    }
    // endregion

}
