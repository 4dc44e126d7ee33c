/*
 * Common base for the sign-in id fields, so a screen can show errors, observe validity and read
 * the entered value without knowing which field kind it holds.
 */
package com.meldalor.signin.impl.fon.ui.view.signin.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class IdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    abstract fun setViewObject(viewObject: IdInputWidgetVO)

    abstract fun watchIsValid(onChanged: (Boolean) -> Unit)

    abstract val unformattedValue: String
}
