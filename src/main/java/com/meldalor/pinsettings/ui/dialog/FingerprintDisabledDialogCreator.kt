/*
 * Builds the content of a dialog: a fixed title from a string resource, a body inflated from a
 * layout, and one close button. The dialog holder calls these overrides and passes in the dialog,
 * so the button's click handler can dismiss it. isTablet is accepted but changes nothing here.
 */
package com.meldalor.pinsettings.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.core.ui.dialog.content.DialogContentHolder
import com.meldalor.core.ui.vo.StringVO
import com.meldalor.ui.view.dialog.contract.IDialog

class FingerprintDisabledDialogCreator : DialogContentHolder.BaseContentCreator<FingerprintDisabledDialogCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO? {
        return StringVO.Resource(R.string.title_fingerprint_disabled)
    }

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context)
    }

    /**
     * listOfNotNull drops a null result from createSecondaryButton, so the list holds zero or one
     * buttons.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.general_close),
                null,
                { dialog.dismiss() }
            )
        )
    }

    class ContentView(private val context: Context) : DialogContentHolder.ContentView {

        /**
         * The getter inflates a new view on every read, with no parent; callers should read it
         * once and keep the result.
         */
        override val view: View
            get() = LayoutInflater.from(context).inflate(R.layout.vh_fingerprind_disabled_dialog, null)

        /**
         * Returns true for both tablet and phone layouts.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }
    }

}
