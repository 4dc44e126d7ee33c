/*
 * Builds the content of a dialog that shows a pending-state notice with a fixed title, an inflated
 * layout and a single close button. The dialog framework calls these overrides to assemble the
 * dialog. Pressing the button passes the dialog to onAcknowledged, which by default only dismisses
 * it.
 */
package com.meldalor.ident.impl.ru.identprocess.gosuslugi.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.ident.impl.ru.R

/**
 * Callers can replace the default to react to the close press. If they do, dismissing the dialog
 * becomes their job.
 */
class GosuslugiIdentPendingIdentCreator(
    private val onAcknowledged: (IDialog) -> Unit = { dialog ->
        dialog.dismiss()
    }
) : DialogContentHolder.BaseContentCreator<GosuslugiIdentPendingIdentCreator.ContentView>() {

    class ContentView(context: Context) : DialogContentHolder.BaseContentView() {
        override val view: View =
            LayoutInflater.from(context).inflate(R.layout.v_gosuslugi_ident_pending_ident, null)
    }
    override fun getTitle(isTablet: Boolean): IStringVO = IStringVO.Resource(R.string.ident_gosuslugi_pending_title)

    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView =
        ContentView(context)

    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> =
        listOfNotNull(
            createSecondaryButton(
                context = context,
                isTablet = isTablet,
                title = IStringVO.Resource(R.string.general_close),
                onClick = { onAcknowledged(dialog) }
            )
        )

}
