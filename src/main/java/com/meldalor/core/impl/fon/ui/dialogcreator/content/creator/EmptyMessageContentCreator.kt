/*
 * Supplies a dialog with no body view at all, so only the config-driven title and buttons appear.
 * The bottom indent still comes from the config.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.view.View
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView

open class EmptyMessageContentCreator(
    config: DialogContentConfig
) : ConfigurableContentCreator<EmptyMessageContentCreator.ContentView>(config) {
    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView()
    }

    /**
     * The view stays null, and contentBottomIndent is the only content-side setting this creator
     * applies.
     */
    inner class ContentView : IDialogContentView {
        override val view: View? = null

        override val contentBottomIndent: ISizeVO
            get() = contentConfig.bottomIndent
    }
}
