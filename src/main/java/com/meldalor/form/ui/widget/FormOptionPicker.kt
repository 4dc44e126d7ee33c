/*
 * A drop-down form field whose options are the values of the field in the current view meta.
 * Errors and helper texts go to TextInputLayoutGlueHelper, meta handling to
 * MetaTextInputLayoutHelper and validation to ValidationHelper, and the last two also back this
 * class's interfaces through delegation. All three helpers are initialised only in
 * onEditTextAdded, and from then on meta changes received by metaHelper are forwarded into
 * validation. Each selection pings the OptionSelectedNotifier when one is set.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StyleRes
import com.meldalor.R
import com.meldalor.core.widget.IOptionPickerCallback
import com.meldalor.core.widget.IOptionPickerTextViewUpdater
import com.meldalor.core.widget.SimpleOptionPickerAdapter
import com.meldalor.core.widget.inputlayout.OptionPickerTextInputLayout
import com.meldalor.form.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.ui.widget.internal.validation.ValidationHelper
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.OptionSelectedNotifier
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field

/**
 * The helpers are constructor parameters so the same instances serve both as interface delegates
 * and as the private fields this class calls directly.
 */
class FormOptionPicker private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: TextInputLayoutGlueHelper,
    private val metaHelper: MetaTextInputLayoutHelper,
    private val validationHelper: ValidationHelper
) : OptionPickerTextInputLayout<Field.Value>(context, attrs, defStyleAttr),
    FormManager.ViewGlue,
    IViewMetaConsumer by metaHelper,
    IValidatableFormView by validationHelper,
    FormManager.OptionPickerViewGlue {

    /**
     * The context is wrapped in a theme built from defStyleAttr so that the style's theme
     * attributes apply, and each view gets its own fresh helper instances.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @StyleRes defStyleAttr: Int = R.style.Widget_Meldalor_OptionPickerTextInputLayout_Medium
    ) : this(
        context = ContextThemeWrapper(context, defStyleAttr),
        attrs = attrs,
        defStyleAttr = defStyleAttr,
        glueHelper = TextInputLayoutGlueHelper(),
        metaHelper = MetaTextInputLayoutHelper(),
        validationHelper = ValidationHelper(),
    )

    /**
     * Set after construction, so selections made before setNotifier is called are not reported.
     */
    private var notifier: OptionSelectedNotifier? = null

    init {
        setTextViewUpdater(TextViewUpdater())
        // Runs for every selection, including ones made through setSelectedOption, because
        // isSelectedManually is not checked.
        addCallback(object : IOptionPickerCallback<Field.Value> {
            override fun selectOption(option: Field.Value, isSelectedManually: Boolean) {
                notifier?.notifySelectedOptionChanged()
            }
        })
    }

    override fun setSelectedOption(option: Field.Value?) {
        // A null option is ignored, leaving the current selection in place instead of clearing it.
        option?.let { selectOption(it) }
    }

    override fun addError(text: CharSequence?) = glueHelper.addError(text)

    override fun addHelperTexts(text: CharSequence?) = glueHelper.addHelperTexts(text)

    override fun clearErrors() = glueHelper.clearErrors()

    override fun clearHelperTexts() = glueHelper.clearHelperTexts()

    override fun getErrors() = glueHelper.errors

    override fun getHelperTexts() = glueHelper.helperTexts

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        validationHelper.init(
            editText = editText,
            validator = FormEditableTextValidator()
        )
        // Meta updates handled by metaHelper are passed on to validationHelper.setViewMeta, so the
        // validator works with the same meta as the layout.
        metaHelper.init(
            inputLayout = this,
            editText = editText,
            true,
            validationHelper::setViewMeta,
        )
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        metaHelper.setViewMeta(viewMeta)
        // The adapter is rebuilt on every call, so the list always follows the latest meta; a null
        // meta or a field without values gives an empty list.
        setAdapter(Adapter(viewMeta?.field?.values.orEmpty()))
    }

    fun setNotifier(notifier: OptionSelectedNotifier?) {
        this.notifier = notifier
    }

    private class TextViewUpdater : IOptionPickerTextViewUpdater<Field.Value> {
        override fun updateTextViewWithOption(textView: TextView, option: Field.Value) {
            // Shows the option's text, or an empty string when it has none.
            textView.text = option?.text.orEmpty()
        }
    }

    private class Adapter(
        options: List<Field.Value>
    ) : SimpleOptionPickerAdapter<Field.Value>(
        options = options,
    ) {

        override fun bind(
            optionView: SimpleOptionView,
            option: Field.Value
        ) {
            // Each row shows only the option's text.
            optionView.contentTv.text = option.text
        }
    }
}
