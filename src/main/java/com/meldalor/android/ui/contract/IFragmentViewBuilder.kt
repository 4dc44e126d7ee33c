/*
 * Declares how content, an optional ceiling view and an optional toolbar combine into one root
 * view, and the layout params for the extra views.
 */
package com.meldalor.android.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

interface IFragmentViewBuilder {

    fun build(content: View, ceilingView: View?, toolbar: Toolbar?): View

    fun getCeilingViewLayoutParams(context: Context): ViewGroup.LayoutParams

    fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams
}
