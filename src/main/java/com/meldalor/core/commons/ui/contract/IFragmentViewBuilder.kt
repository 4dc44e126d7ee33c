/*
 * A contract for wrapping screen content with an optional background, ceiling view and toolbar.
 * Its layout-param hooks let subclasses change how the ceiling view and toolbar are sized.
 */
package com.meldalor.core.commons.ui.contract

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar

interface IFragmentViewBuilder {

    fun getCeilingViewLayoutParams(context: Context): ViewGroup.LayoutParams
    fun getToolbarLayoutParams(context: Context): ViewGroup.LayoutParams

    fun build(content: View, backgroundView: View?, ceilingView: View?, toolbar: Toolbar?): View
}
