/*
 * Behaves as the editable text input but defaults to a read-only style, and it marks itself for
 * the form manager as a read-only text view glue.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FormManager

internal open class FormReadOnlyTextInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = R.style.Widget_Betting_CustomTextInputLayout_Medium_ReadOnly
)
    : FormEditableTextInput(context, attrs, defStyleAttr), FormManager.ReadOnlyTextInputViewGlue
