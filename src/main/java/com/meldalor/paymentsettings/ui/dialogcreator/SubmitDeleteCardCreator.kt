/*
 * Builds the content of a confirmation dialog for deleting a card, to be used by the shared dialog
 * content holder. The title is a fixed string resource. The body is a vertical list holding a
 * confirm button and a cancel button, and on tablets a close button may be added. Every button
 * calls one of the two constructor callbacks and hands it the IDialog that the content was created
 * for.
 */
package com.meldalor.paymentsettings.ui.dialogcreator

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO

class SubmitDeleteCardCreator(
    private val onDeletionConfirmed: (IDialog) -> Unit,
    private val onCancel: (IDialog) -> Unit,
) : DialogContentHolder.BaseContentCreator<SubmitDeleteCardCreator.ContentView>() {
    override fun getTitle(isTablet: Boolean): StringVO {
        return StringVO.Resource(R.string.deposit_settings_actions_delete)
    }

    /**
     * The dialog is captured in zero-argument lambdas, so ContentView only receives click actions
     * and never holds the dialog itself.
     */
    override fun createContentView(dialog: IDialog, context: Context, isTablet: Boolean): ContentView {
        return ContentView(
            context,
            isTablet,
            { onDeletionConfirmed(dialog) },
            { onCancel(dialog) },
        )
    }

    /**
     * listOfNotNull drops a null result from createDismissButtonForTablet, so this list can be
     * empty. The close button calls the same onCancel as the cancel button in the body.
     */
    override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
        return listOfNotNull(
            createDismissButtonForTablet(context, StringVO.Resource(R.string.general_close), isTablet) {
                onCancel(dialog)
            }
        )
    }

    class ContentView(
        context: Context,
        isTablet: Boolean,
        onDeleteClick: () -> Unit,
        onCancelClick: () -> Unit,
    ) : DialogContentHolder.BaseContentView() {
        /**
         * The layout is built once, when the object is constructed, and getView returns that same
         * instance every time.
         */
        private val view = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Buttons are added in list order, so the delete confirmation sits above cancel. Both
            // icons use the same color attribute.
            listOfNotNull(
                createButtonWithIcon(
                    context = context,
                    isTablet = isTablet,
                    text = StringVO.Resource(R.string.deposit_settings_action_delete),
                    icon = R.drawable.ic_confirm,
                    iconColor = ColorVO.Attribute(R.attr.color_900_a80).get(context),
                    onClick = onDeleteClick
                ),
                createButtonWithIcon(
                    context = context,
                    isTablet = isTablet,
                    text = StringVO.Resource(R.string.deposit_settings_action_cancel),
                    icon = R.drawable.ic_cancel,
                    iconColor = ColorVO.Attribute(R.attr.color_900_a80).get(context),
                    onClick = onCancelClick
                )
            ).forEach { addView(it) }
        }

        override fun getView(): View {
            return view
        }

        /**
         * Returns true whether or not the device is a tablet.
         */
        override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean {
            return true
        }
    }
}
