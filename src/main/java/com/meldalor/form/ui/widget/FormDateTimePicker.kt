/*
 * A form input for picking a date or a date and time, built on DateTimePickerTextInputLayout, that
 * passes FormManager's view-glue and validation calls to helper objects by delegation. The helpers
 * are created in the public constructor but set up only in onEditTextAdded, once the inner
 * EditText exists. After that, each meta that reaches metaHelper is passed on to validationHelper.
 * setViewMeta also switches between date and date-time mode, and timestamps are exchanged as epoch
 * milliseconds through Calendar.
 */
package com.meldalor.form.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.widget.EditText

import com.meldalor.R
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.form.ui.widget.internal.glue.TextInputLayoutGlueHelper
import com.meldalor.form.ui.widget.internal.meta.IViewMetaConsumer
import com.meldalor.form.ui.widget.internal.meta.MetaTextInputLayoutHelper
import com.meldalor.form.ui.widget.internal.validation.FormEditableTextValidator
import com.meldalor.form.ui.widget.internal.validation.IValidatableFormView
import com.meldalor.form.ui.widget.internal.validation.ValidationHelper
import com.meldalor.sdk.form.FormManager
import com.meldalor.sdk.form.ViewMeta
import com.meldalor.sdk.form.model.Field

import java.util.Calendar

/**
 * The private constructor receives the helpers so they can serve both as delegation targets in the
 * class header and as fields.
 */
class FormDateTimePicker private constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val glueHelper: TextInputLayoutGlueHelper,
    private val metaHelper: MetaTextInputLayoutHelper,
    private val validationHelper: ValidationHelper
) : DateTimePickerTextInputLayout(context, attrs, defStyleAttr),
    FormManager.ViewGlue by glueHelper,
    IViewMetaConsumer, IValidatableFormView by validationHelper,
    FormManager.DatePickerGlue {

    override fun onEditTextAdded(editText: EditText) {
        super.onEditTextAdded(editText)

        glueHelper.init(this)

        validationHelper.init(editText, FormEditableTextValidator())

        // The lambda passes each meta that metaHelper receives on to validationHelper, so
        // validation follows the current field settings.
        metaHelper.init(this, editText, true) {
            validationHelper.setViewMeta(it)
        }
    }

    override fun setViewMeta(viewMeta: ViewMeta?) {
        metaHelper.setViewMeta(viewMeta)
        // A null meta or any type other than DATETIME gives DATE mode.
        mode = if (viewMeta?.type == Field.Type.DATETIME) Mode.DATETIME else Mode.DATE
    }

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, R.style.Widget_Meldalor_DateTimePickerTextInputLayout_Medium)

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = R.style.Widget_Meldalor_DateTimePickerTextInputLayout_Medium
    ) : this(
        ContextThemeWrapper(context, defStyleAttr),
        attrs,
        defStyleAttr,
        TextInputLayoutGlueHelper(),
        MetaTextInputLayoutHelper(),
        ValidationHelper()
    )

    override fun setTimestampMs(timestampMs: Long) {
        // Calendar.getInstance uses the default time zone and locale; the millisecond value is set
        // on it unchanged.
        setDateTime(Calendar.getInstance().apply {
            timeInMillis = timestampMs
        })
    }

    override fun getTimestampMs(): Long? {
        // Returns null while no date has been set.
        return dateTime?.timeInMillis
    }
}
