/*
 * Builds the content of a dialog shown while a simple identification is pending: a title from
 * resources, a view inflated from a layout, and one close button. The dialog framework calls the
 * three overrides. The button passes the same dialog to onAcknowledged, which by default just
 * dismisses it.
 */
package com.meldalor.ident.impl.ru.identprocess.simple.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.ident.impl.ru.R

internal class SimpleIdentPendingIdentCreator(
    private val onAcknowledged: (IDialog) -> Unit = { it.dismiss() },
) : DialogContentHolder.BaseContentCreator<SimpleIdentPendingIdentCreator.ContentView>() {
    override fun getTitle(
        isTablet: Boolean
    ) = IStringVO.Resource(R.string.ident_simple_pending_title)

    override fun createContentView(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean,
    ) = ContentView(context)

    // listOfNotNull gets one button that is never null, so the result is always a one-element
    // list. The click hands on the dialog instance that the framework supplied.
    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean,
    ) = listOfNotNull(
        createSecondaryButton(
            context,
            isTablet,
            IStringVO.Resource(R.string.general_close),
            onClick = { onAcknowledged(dialog) }
        )
    )

    internal class ContentView(
        context: Context,
    ) : DialogContentHolder.BaseContentView() {
        // The layout is inflated with a null parent, so the root's layout params from XML are not
        // applied at inflation time.
        override val view: View = LayoutInflater.from(context).inflate(R.layout.v_simple_ident_pending_ident, null)
    }
}
