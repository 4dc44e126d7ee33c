package com.meldalor.core.impl.fon.ui.widget.inputlayout

import android.content.Context
import android.util.AttributeSet
import com.meldalor.core.commons.ui.widget.inputlayout.BaseCustomTextInputLayout

/**
 * The plain text input layout of the current screens; its behaviour is BaseCustomTextInputLayout's.
 */
open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCustomTextInputLayout(context, attrs, defStyleAttr)
