/*
 * Supplies the title, inflated body and a single Close button for the dialog shown while an ident
 * is pending; the dialog holder calls these hooks, and the button forwards the dialog to
 * onAcknowledged, which by default just dismisses it.
 */
package com.meldalor.process.ident.identprocess.simple.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

/**
 * Content creator for the dialog to be shown when the ident is pending.
 *
 * @param onAcknowledged - called when the "Close" button is clicked */
class SimpleIdentPendingIdentCreator(
        private val onAcknowledged: (IDialog) -> Unit = { it.dismiss() }
) : DialogContentHolder.BaseContentCreator<SimpleIdentPendingIdentCreator.ContentView>() {
    class ContentView(context: Context) : DialogContentHolder.ContentView {
        /**
         * Inflated with no parent, so layout attributes on the layout's root that need a parent
         * are not applied at inflation.
         */
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_simple_ident_pending_ident, null)
    }

    override fun getTitle(isTablet: Boolean): StringVO?
            = StringVO.Resource(R.string.ident_simple_pending_title)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(context)
    }

    // listOfNotNull returns an empty list if createSecondaryButton yields null, which would leave
    // the dialog without a Close button.
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View>
            = listOfNotNull(
            createSecondaryButton(
                    context,
                    isTablet,
                    title = StringVO.Resource(R.string.general_close),
                    onClick = { onAcknowledged(dialog) }
            )
    )
}
