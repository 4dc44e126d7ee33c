/*
 * Fixes ViewLayoutSwitcher's type parameter to View, giving a non-generic class usable in XML
 * layouts.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class GeneralViewLayoutSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewLayoutSwitcher<View>(context, attrs)
