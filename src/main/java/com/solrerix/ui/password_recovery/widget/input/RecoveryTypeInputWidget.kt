/*
 * FrameLayout base for recovery inputs: subclasses expose the entered value, report validity
 * through a callback, and render Error or Label view objects.
 */
package com.solrerix.ui.password_recovery.widget.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class RecoveryTypeInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    abstract val unformattedValue: String

    abstract fun watchIsValid(onChanged: (Boolean) -> Unit)

    abstract fun setViewObject(viewObject: RecoveryTypeInputWidgetVO)
}
