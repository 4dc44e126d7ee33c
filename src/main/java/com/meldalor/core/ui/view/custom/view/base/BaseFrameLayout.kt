/*
 * Frame layout base that gives subclasses a typeface factory, built from the view's own context
 * only on first access and then reused.
 */
package com.meldalor.core.ui.view.custom.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.meldalor.data.util.TypefaceFactory

open class BaseFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    protected val typefaceFactory: TypefaceFactory by lazy { TypefaceFactory(this.context) }
}
