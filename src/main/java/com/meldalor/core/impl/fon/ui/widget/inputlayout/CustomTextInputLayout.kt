package com.meldalor.core.impl.fon.ui.widget.inputlayout

import android.content.Context
import android.util.AttributeSet
import com.meldalor.core.android.R

/**
 * The text input layout of the current screens; its behaviour is the core widget's.
 */
open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Widget_Meldalor_CustomTextInputLayout_Medium
) : com.meldalor.core.widget.inputlayout.CustomTextInputLayout(context, attrs, defStyleAttr)
