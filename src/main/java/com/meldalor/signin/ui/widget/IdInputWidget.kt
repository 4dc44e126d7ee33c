/*
 * Common base for identifier inputs hosted in a FrameLayout: callers read the value through
 * getUnformattedValue and subscribe to validity changes through watchIsValid.
 */
package com.meldalor.signin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class IdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    abstract fun getUnformattedValue(): String

    abstract fun watchIsValid(onChanged: (isValid: Boolean) -> Unit)
}
