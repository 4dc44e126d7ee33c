/*
 * Turns a DialogContentConfig into the title, buttons and cancel/dismiss handling of a dialog,
 * leaving only the content view to subclasses. getButtons walks contentConfig.buttons in order and
 * sends each entry to the primary or secondary button factory by its isPrimary flag.
 * onContentUpdated then connects the dialog's cancel and dismiss events to the config callbacks.
 */
package com.meldalor.core.impl.fon.ui.dialogcreator.content.creator

import android.content.Context
import android.view.View
import android.widget.Button
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentView

abstract class ConfigurableContentCreator<CV : IDialogContentView>(
    protected val contentConfig: DialogContentConfig
) : DialogContentHolder.BaseContentCreator<CV>() {

    override fun getTitle(isTablet: Boolean): IStringVO? = contentConfig.title

    /**
     * Both factories return a nullable Button, and filterNotNull drops the nulls, so the result
     * can be shorter than contentConfig.buttons while keeping the configured order.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return contentConfig.buttons
            .map { buttonConfig ->
                val button: Button? = if (buttonConfig.isPrimary) {
                    createPrimaryButton(
                        context = context,
                        isTablet = isTablet,
                        title = buttonConfig.text,
                        tag = buttonConfig.tag,
                        onClick = {
                            if (buttonConfig.dismissOnClick) dialog.dismiss()
                            buttonConfig.onClick?.invoke(dialog)
                        },
                        tabletOnly = buttonConfig.tabletOnly
                    )
                } else {
                    createSecondaryButton(
                        context = context,
                        isTablet = isTablet,
                        title = buttonConfig.text,
                        tag = buttonConfig.tag,
                        onClick = {
                            if (buttonConfig.dismissOnClick) dialog.dismiss()
                            buttonConfig.onClick?.invoke(dialog)
                        },
                        tabletOnly = buttonConfig.tabletOnly
                    )
                }
                button
            }.filterNotNull()
    }

    override fun onContentUpdated(dialog: IDialog) {
        // Both listeners pass the same dialog instance to the config callbacks, and they are
        // attached only when onContentUpdated runs.
        dialog.setOnCancelListener { contentConfig.doOnCancel.invoke(dialog) }
        dialog.setOnDismissListener { contentConfig.doOnDismiss.invoke(dialog) }
    }
}
