/*
 * A form field that shows a text value inside a text input layout and reads and writes it through
 * the inner EditText. Errors and helper texts go to TextInputLayoutGlueHelper, while meta and
 * validation go to MetaTextInputLayoutHelper and ValidationHelper, which also back this class's
 * interfaces through delegation. All three helpers are initialised once the EditText is added,
 * using FormStaticTextValidator for validation. Meta changes then reach the validation helper
 * through the callback handed to metaHelper.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import androidx.annotation.StyleRes
import com.meldalor.R
import com.meldalor.core.widget.inputlayout.CustomTextInputLayout
import com.meldalor.form.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.ui.widget.internal.validation.FormStaticTextValidator
import com.meldalor.form.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.ui.widget.internal.validation.ValidationHelper
import com.meldalor.sdk.form.FormManager

class FormStaticText private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: TextInputLayoutGlueHelper,
    private val metaHelper: MetaTextInputLayoutHelper,
    private val validationHelper: ValidationHelper,
) : CustomTextInputLayout(context, attrs, defStyleAttr),
    FormManager.ViewGlue,
    FormManager.StaticTextViewGlue,
    IViewMetaConsumer by metaHelper,
    IValidatableFormView by validationHelper {

    /**
     * The context is wrapped in a theme built from defStyleAttr so that the style's theme
     * attributes apply, and each view gets its own fresh helper instances.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @StyleRes defStyleAttr: Int = R.style.Widget_Meldalor_CustomTextInputLayout_Medium
    ) : this(
        context = ContextThemeWrapper(context, defStyleAttr),
        attrs = attrs,
        defStyleAttr = defStyleAttr,
        glueHelper = TextInputLayoutGlueHelper(),
        metaHelper = MetaTextInputLayoutHelper(),
        validationHelper = ValidationHelper()
    )

    /**
     * Before an EditText is attached this returns an empty string, never null.
     */
    override fun getText(): CharSequence = editText?.text ?: ""

    override fun setText(text: CharSequence?) {
        // Without an EditText the text is dropped, not stored for later.
        editText?.setText(text)
    }

    override fun addError(text: CharSequence?) = glueHelper.addError(text)

    override fun addHelperTexts(text: CharSequence?) = glueHelper.addHelperTexts(text)

    override fun clearErrors() = glueHelper.clearErrors()

    override fun clearHelperTexts() = glueHelper.clearHelperTexts()

    override fun getErrors() = glueHelper.errors

    override fun getHelperTexts() = glueHelper.helperTexts

    /**
     * Helpers are bound here rather than in the constructor because they need the EditText; until
     * then errors, meta and validation are not wired up.
     */
    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        validationHelper.init(
            editText = editText,
            validator = FormStaticTextValidator()
        )
        // Passes false where FormOptionPicker passes true in the same position; meta changes are
        // forwarded to validationHelper.setViewMeta.
        metaHelper.init(
            inputLayout = this,
            editText = editText,
            false,
            validationHelper::setViewMeta,
        )
    }
}
