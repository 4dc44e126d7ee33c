/*
 * Adapts a date-time picker input layout to the form framework. It switches between date and
 * date-time modes from the field meta and exposes the picked value as epoch milliseconds. Its
 * three helpers are bound only in onEditTextAdded, once the EditText exists. After that, errors
 * and helper texts go through the glue helper and meta goes through the meta helper. Validation
 * items come from the validation helper, which learns of meta changes through the callback handed
 * to the meta helper.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText
import com.meldalor.core.impl.fon.ui.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FormManager
import com.meldalor.form.impl.fon.sdklegacy.ViewMeta
import com.meldalor.form.impl.fon.sdklegacy.model.Field
import com.meldalor.form.impl.fon.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.impl.fon.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.impl.fon.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.impl.fon.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.impl.fon.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.impl.fon.ui.widget.internal.validation.ValidationHelper
import java.util.Calendar

class FormDateTimePicker private constructor(context: Context, attrs: AttributeSet?,
                                             defStyleAttr: Int,
                                             private val glueHelper: TextInputLayoutGlueHelper,
                                             private val metaHelper: MetaTextInputLayoutHelper,
                                             private val validationHelper: ValidationHelper) : DateTimePickerTextInputLayout(context, attrs, defStyleAttr),
    FormManager.ViewGlue, IViewMetaConsumer, IValidatableFormView, FormManager.DatePickerGlue {

    /**
     * The default style is applied twice: as a theme wrapping the context, and as defStyleAttr.
     * Each public construction also gets new helper instances.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.style.Widget_Betting_DateTimePickerTextInputLayout_Medium) : this(
        ContextThemeWrapper(context, defStyleAttr),
        attrs,
        defStyleAttr,
        TextInputLayoutGlueHelper(),
        MetaTextInputLayoutHelper(),
        ValidationHelper()
    )

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)
        glueHelper.init(this)
        validationHelper.init(editText, FormEditableTextValidator())
        // The callback keeps validationHelper in step with whatever meta the meta helper receives,
        // so validation needs no separate setViewMeta call.
        metaHelper.init(this, editText, true) {
            validationHelper.setViewMeta(it)
        }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        metaHelper.setViewMeta(viewMeta)

        // update datetime type
        val isDateTime = viewMeta?.type == Field.Type.DATETIME
        setMode(if (isDateTime) DateTimePickerTextInputLayout.Mode.DATETIME else DateTimePickerTextInputLayout.Mode.DATE)
    }

    override fun setTimestampMs(timestampMs: Long) {
        // The timestamp is loaded into a Calendar created with the device's default time zone and
        // locale.
        setDateTime(Calendar.getInstance().apply { timeInMillis = timestampMs })
    }

    /**
     * Null while the picker holds no date.
     */
    override fun getTimestampMs() = dateTime?.timeInMillis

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
}
