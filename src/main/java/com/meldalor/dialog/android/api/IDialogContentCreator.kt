/*
 * Supplies a dialog's parts on request: a title, a content view of type CV and button views. Each
 * call gets the owning dialog, a context and a tablet flag.
 */
package com.meldalor.dialog.android.api

import android.content.Context
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO

interface IDialogContentCreator<CV : IDialogContentView> {

    fun getTitle(isTablet: Boolean): IStringVO?

    fun getContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean,
    ): CV

    fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean,
    ): List<View>

    fun onContentUpdated(dialog: IDialog)
}
