/*
 * Content shown inside a dialog: its view and bottom indent, plus two defaulted hooks. One answers
 * false to removing the parent's horizontal padding; bindWith does nothing unless overridden.
 */
package com.meldalor.dialog.android.api

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solrerix.ui.core.common.vo.ISizeVO

interface IDialogContentView {

    val view: View?

    val contentBottomIndent: ISizeVO

    fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = false

    fun bindWith(
        titleTv: TextView,
        buttonsContainer: ViewGroup,
        contentContainer: ViewGroup,
    ) {}
}
