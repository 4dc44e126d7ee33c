/*
 * Shows a field's list of values as a drop-down picker inside a text input layout and reports each
 * selection back to the form. ViewMeta arrives through setViewMeta, which hands it to the meta
 * helper and rebuilds the adapter and the initial selection from the field's values. Once the edit
 * text is attached, the glue, validation and meta helpers are wired to it, and meta seen by the
 * meta helper is passed on to validation. Picker selections reach the callback registered at
 * construction, which pings the optional notifier; errors, helper texts and the validation stream
 * come from the helpers.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import android.widget.TextView

import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.IOptionPickerCallback
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.IOptionPickerTextViewUpdater
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.SimpleOptionPickerAdapter
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.data.dto.FieldValidationItemDTO
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.OptionSelectedNotifier
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.impl.fon.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.impl.fon.ui.widget.internal.validation.ValidationHelper

import io.reactivex.Observable

/**
 * The style resource given as defStyleAttr is also applied as a theme through ContextThemeWrapper,
 * so the layout and its children inflate with that style's theme attributes.
 */
internal class FormOptionPicker @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.Widget_Betting_OptionPickerTextInputLayout_Medium
) : OptionPickerTextInputLayout<Field.Value>(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr),
    FormManager.ViewGlue, IViewMetaConsumer, IValidatableFormView, FormManager.OptionPickerViewGlue {

    private val glueHelper = TextInputLayoutGlueHelper()
    private val metaHelper = MetaTextInputLayoutHelper()
    private val validationHelper = ValidationHelper()

    /**
     * Set from outside through setNotifier; while it is null, selections are not reported
     * anywhere.
     */
    private var notifier: OptionSelectedNotifier? = null

    init {
        // Decides the text shown in the field for the chosen option.
        setTextViewUpdater(TextViewUpdater())
        addCallback(object : IOptionPickerCallback<Field.Value> {
            override fun selectOption(option: Field.Value, isSelectedManually: Boolean) {
                notifier?.notifySelectedOptionChanged()
            }
        })
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        // Validation is set up before the meta helper gets the callback that feeds it meta, so
        // that callback finds the validator already in place.
        validationHelper.init(editText, FormEditableTextValidator())
        metaHelper.init(this, editText, true) { viewMeta ->
            validationHelper.setViewMeta(viewMeta)
        }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        metaHelper.setViewMeta(viewMeta)

        // A null meta or field gives an empty list, so the adapter is emptied and nothing is
        // selected.
        val options: List<Field.Value> = viewMeta?.field?.values ?: listOf()
        // For values [a, b], a field value equal to b's value selects b. A value matching neither,
        // or no value, selects a. An empty list selects nothing.
        setAdapter(Adapter(options))
        // Select the option matching the field's value, otherwise the first option
        (viewMeta?.field?.value.takeIf { it != null }
            ?.let { selectedValue -> viewMeta?.field?.values?.find { it.value == selectedValue } }
            ?: viewMeta?.field?.values?.firstOrNull())
            ?.let { selectOption(it) }
    }

    /**
     * Passing null stops forwarding selections.
     */
    fun setNotifier(notifier: OptionSelectedNotifier?) {
        this.notifier = notifier
    }

    private class Adapter(options: List<Field.Value>) : SimpleOptionPickerAdapter<Field.Value>(options) {
        /**
         * Each row shows the option's display text.
         */
        override fun bind(view: SimpleOptionView, option: Field.Value) {
            view.contentTv.text = option.text
        }
    }

    private class TextViewUpdater : IOptionPickerTextViewUpdater<Field.Value> {
        override fun updateTextViewWithOption(textView: TextView, option: Field.Value) {
            textView.text = option?.text ?: ""
        }
    }

    /**
     * Error and helper text state lives in the glue helper bound in onEditTextAdded.
     */
    override fun getErrors(): Collection<CharSequence> = glueHelper.errors
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override val validationItemsStream: Observable<FieldValidationItemDTO> get() = validationHelper.validationItemsStream
    /**
     * Lets the form manager set the selection by reusing the picker's own selectOption.
     */
    override fun setSelectedOption(option: Field.Value) = selectOption(option)

}
