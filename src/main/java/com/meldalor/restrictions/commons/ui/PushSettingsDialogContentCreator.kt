/*
 * Puts the push-settings layout into a dialog through the configurable content creator.
 * createContentView builds a fresh ContentView for each request, ignoring the dialog and tablet
 * flag. That view takes its bottom indent from the creator's content config and always asks its
 * parent to drop horizontal padding.
 */
package com.meldalor.restrictions.commons.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.ConfigurableContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView
import com.meldalor.restrictions.commons.R

class PushSettingsDialogContentCreator(
    contentConfig: DialogContentConfig,
) : ConfigurableContentCreator<PushSettingsDialogContentCreator.ContentView>(contentConfig) {

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): ContentView {
        return ContentView(context)
    }

    /**
     * Declared inner so it can read the enclosing creator's contentConfig for the bottom indent.
     */
    inner class ContentView(context: Context) : IDialogContentView {

        /**
         * Inflated with no parent and without attaching, so the dialog host decides where the view
         * is placed.
         */
        override val view: View = LayoutInflater.from(context)
            .inflate(R.layout.vh_push_settings, null, false)

        /**
         * Read from the config on every access rather than stored when the view is built.
         */
        override val contentBottomIndent: ISizeVO
            get() = contentConfig.bottomIndent

        /**
         * Returns true for phones and tablets alike, so the parent always removes its horizontal
         * padding around this content.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }
    }
}
