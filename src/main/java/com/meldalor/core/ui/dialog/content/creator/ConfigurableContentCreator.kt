/*
 * Turns a DialogContentConfig into the title, buttons and cancel/dismiss hooks that
 * BaseContentCreator asks for, and leaves building the content view to subclasses. getButtons maps
 * each button config to a primary or secondary button. Both kinds share the same click rule:
 * dismiss the dialog first when dismissOnClick is set, then run the optional onClick with that
 * dialog. onContentUpdated attaches the config's cancel and dismiss callbacks to the dialog.
 */
package com.meldalor.core.ui.dialog.content.creator

import android.content.Context
import android.view.View
import android.widget.Button

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.ui.dialog.content.config.DialogContentConfig
import com.meldalor.core.vo.StringVO

abstract class ConfigurableContentCreator<CV : DialogContentHolder.ContentView>(
    protected val contentConfig: DialogContentConfig
) : DialogContentHolder.BaseContentCreator<CV>() {

    /**
     * The title comes straight from the config and ignores isTablet, so it is the same on every
     * device size.
     */
    override fun getTitle(isTablet: Boolean): StringVO? = contentConfig.title

    /**
     * mapNotNull drops any null result from the create calls, so the returned list can be shorter
     * than contentConfig.buttons while keeping their order.
     */
    override fun getButtons(
        dialog: IDialog,
        context: Context,
        isTablet: Boolean
    ): List<View> = contentConfig.buttons.mapNotNull { buttonConfig ->
        return@mapNotNull if (buttonConfig.isPrimary) {
            // isPrimary is the only thing that chooses between the two builders, and both get the
            // same text, tag, click rule and tabletOnly flag.
            createPrimaryButton(
                context,
                isTablet,
                buttonConfig.text,
                tag = buttonConfig.tag,
                onClick = {
                    if (buttonConfig.dismissOnClick) dialog.dismiss()
                    buttonConfig.onClick?.invoke(dialog)
                },
                tabletOnly = buttonConfig.tabletOnly
            )
        } else {
            createSecondaryButton(
                context,
                isTablet,
                buttonConfig.text,
                tag = buttonConfig.tag,
                onClick = {
                    if (buttonConfig.dismissOnClick) dialog.dismiss()
                    buttonConfig.onClick?.invoke(dialog)
                },
                tabletOnly = buttonConfig.tabletOnly
            )
        }
    }

    /**
     * Both hooks pass the dialog captured here, not the listener's own argument, to the config
     * callbacks.
     */
    override fun onContentUpdated(dialog: IDialog) {
        with(dialog) {
            setOnCancelListener { contentConfig.doOnCancel.invoke(dialog) }
            setOnDismissListener { contentConfig.doOnDismiss.invoke(dialog) }
        }
    }
}
