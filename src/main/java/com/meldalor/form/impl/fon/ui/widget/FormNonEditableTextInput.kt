/*
 * Text input with FormEditableTextInput behaviour, a bold default style and the
 * NonEditableTextInputViewGlue interface for FormManager; attrs has no default.
 */
package com.meldalor.form.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.meldalor.form.impl.fon.R
import com.meldalor.form.impl.fon.sdklegacy.FormManager

open class FormNonEditableTextInput @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = R.style.Widget_Betting_CustomTextInputLayout_Bold
) : FormEditableTextInput(context, attrs, defStyleAttr),
    FormManager.NonEditableTextInputViewGlue
