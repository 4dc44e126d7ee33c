/*
 * A FrameLayout adding no behavior; @JvmOverloads gives it the constructors that XML inflation and
 * code need.
 */
package com.meldalor.core.ui.holder

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class EmptyWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
