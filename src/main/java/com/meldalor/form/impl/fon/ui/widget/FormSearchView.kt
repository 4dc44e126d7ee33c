/*
 * Shows a search-style option picker whose chosen record arrives as a map of keys to values
 * instead of as one of the field's options. setViewMeta keeps the meta and hands it to the meta
 * helper. setSelectedData then uses that meta's data settings to compose both the text shown in
 * the edit text and the separate value the form reads back. Helpers wired once the edit text is
 * attached handle errors, helper texts and validation, and the callback registered at construction
 * pings the optional notifier on each picker selection.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText

import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.IOptionPickerCallback
import com.meldalor.core.impl.fon.ui.widget.inputlayout.optionpicker.OptionPickerTextInputLayout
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

internal class FormSearchView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.Widget_Betting_OptionPickerTextInputLayout_Medium
) : OptionPickerTextInputLayout<Field.Value>(ContextThemeWrapper(context, defStyleAttr), attrs, defStyleAttr),
    FormManager.ViewGlue, IViewMetaConsumer, IValidatableFormView, FormManager.SearchViewGlue {

    private val glueHelper = TextInputLayoutGlueHelper()
    private val metaHelper = MetaTextInputLayoutHelper()
    private val validationHelper = ValidationHelper()

    private var notifier: OptionSelectedNotifier? = null

    init {
        addCallback(object : IOptionPickerCallback<Field.Value> {
            override fun selectOption(option: Field.Value, isSelectedManually: Boolean) {
                notifier?.notifySelectedOptionChanged()
            }
        })
    }

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        validationHelper.init(editText, FormEditableTextValidator())
        // Meta seen by the meta helper is forwarded to validation, so validation follows the
        // current field.
        metaHelper.init(this, editText, true) { viewMeta ->
            validationHelper.setViewMeta(viewMeta)
        }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        // Kept because setSelectedData reads its data settings later; setViewMeta must come before
        // setSelectedData for those settings to apply.
        meta = viewMeta
        metaHelper.setViewMeta(viewMeta)
    }

    fun setSelectedData(data: Map<String, Any>) {
        // Without a value template, dataComment lists comma-separated keys and defaults to name.
        // For example, data {name=Foo, id=5.0} with no templates and no data settings gives the
        // text Foo and the value 5.
        val selectedText = when (meta?.field?.dataTemplateValue) {
            null -> composeString(meta?.field?.dataComment ?: "name", data, true)
            else -> composeTemplateString(meta!!.field!!.dataTemplateValue!!, data)
        }

        // With no edit text attached yet, the text is dropped, but fieldValue below is still set.
        editText?.setText(selectedText)

        // The stored value uses dataField keys, defaulting to id, or else the dataTemplateField
        // template.
        fieldValue = when (meta?.field?.dataTemplateField) {
            null -> composeString(meta?.field?.dataField ?: "id", data, false)
            else -> composeTemplateString(meta!!.field!!.dataTemplateField!!, data)
        }
    }

    /**
     * Each key is trimmed before lookup, so "a, b" and "a,b" read the same keys.
     */
    private fun composeString(pattern: String, data: Map<String, Any>, isDisplayedToUser: Boolean): String {
        // Missing values become the text "null"; for example keys "a,b" with only
        // a="x" give "x, null" for display or "x,null" for the value. Gson reads JSON numbers as
        // Double, so a whole number loses its ".0": an id of 5 gives "5".
        return pattern.split(",").map { key ->
            data.get(key.trim()).let { if (it is Double && it % 1.0 == 0.0) it.toLong() else it }?.toString()
        }
                .joinToString(if (isDisplayedToUser) ", " else ",")
    }

    // Replaces every %key% placeholder with the matching non-null value from data
    private fun composeTemplateString(pattern: String, data: Map<String, Any>): String {
        // Placeholders with no matching key stay as written: "%a%-%b%" with only a=x gives
        // "x-%b%". Values go in through toString, so a Double 5.0 shows as 5.0 here, unlike in
        // composeString.
        var result = pattern
        data.forEach { (key, value) ->
            value?.let { result = result.replace("%$key%", value.toString()) }
        }
        return result
    }

    public override fun getErrors(): Collection<CharSequence> = glueHelper.errors
    override fun addError(error: CharSequence?) = glueHelper.addError(error)
    override fun clearErrors() = glueHelper.clearErrors()
    override fun getHelperTexts(): Collection<CharSequence> = glueHelper.helperTexts
    override fun addHelperTexts(error: CharSequence?) = glueHelper.addHelperTexts(error)
    override fun clearHelperTexts() = glueHelper.clearHelperTexts()
    override val validationItemsStream: Observable<FieldValidationItemDTO> get() = validationHelper.validationItemsStream

    private var meta: ViewMeta? = null

    /**
     * Composed by setSelectedData and read through getFieldValue.
     */
    private var fieldValue: String? = null

    fun getMeta(): ViewMeta? = meta

    /**
     * A view that is not visible reports null instead of its last composed value.
     */
    override fun getFieldValue() = if (visibility == View.VISIBLE) fieldValue else null

}
