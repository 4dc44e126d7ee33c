/*
 * Gives FrameLayout subclasses a TypefaceFactory that is built from the view's context on first
 * use and then reused.
 */
package com.meldalor.ui.view.custom.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meldalor.data.util.TypefaceFactory

open class BaseFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val typefaceFactory by lazy { TypefaceFactory(context) }

}
