/*
 * Supplies the content of the dialog shown while identification is pending: a fixed title, a view
 * inflated from a layout and a single secondary close button. The dialog framework asks this
 * creator for each part. Pressing the button passes the dialog to onAcknowledged, which by default
 * only dismisses it; a caller that passes its own lambda takes over dismissal.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class GosuslugiIdentPendingIdentCreator(
    private val onAcknowledged: (IDialog) -> Unit = { it.dismiss() }
) : DialogContentHolder.BaseContentCreator<GosuslugiIdentPendingIdentCreator.ContentView>() {

    override fun getTitle(isTablet: Boolean): StringVO =
        StringVO.Resource(R.string.ident_gosuslugi_pending_title)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ) = ContentView(context)

    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): List<View> {
        return listOfNotNull(
            createSecondaryButton(
                context,
                isTablet,
                StringVO.Resource(R.string.general_close),
                onClick = { onAcknowledged(dialog) }
            )
        )
    }

    class ContentView(context: Context) : DialogContentHolder.ContentView {

        /**
         * Inflated with a null parent, so the layout's root layout params are not resolved against
         * any container.
         */
        override val view =
            LayoutInflater.from(context)
                .inflate(R.layout.v_gosuslugi_ident_pending_ident, null)
    }
}
