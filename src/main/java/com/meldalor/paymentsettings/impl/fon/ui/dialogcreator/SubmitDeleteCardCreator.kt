/*
 * Builds the content of a card-deletion confirmation dialog: a fixed title, a vertical pair of
 * icon buttons (confirm, then cancel) and an optional close button. Every button only forwards the
 * dialog to one of the two constructor callbacks, so closing the dialog or deleting the card is
 * left to the caller. createContentView binds the callbacks to the dialog before ContentView wires
 * them to clicks.
 */
package com.meldalor.paymentsettings.impl.fon.ui.dialogcreator

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.DialogContentHolder
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.paymentsettings.impl.fon.R

class SubmitDeleteCardCreator(
  private val onDeletionConfirmed: (IDialog) -> Unit,
  private val onCancel: (IDialog) -> Unit,
) : DialogContentHolder.BaseContentCreator<SubmitDeleteCardCreator.ContentView>() {

  override fun getTitle(isTablet: Boolean): IStringVO {
    return IStringVO.Resource(R.string.deposit_settings_actions_delete)
  }

  override fun createContentView(
    dialog: IDialog,
    context: Context,
    isTablet: Boolean
  ): ContentView {
    // Each callback is wrapped in a closure over this dialog, so ContentView needs only
    // no-argument click handlers.
    return ContentView(context, isTablet,
        onDeleteClick = { onDeletionConfirmed(dialog) },
        onCancelClick = { onCancel(dialog) },
    )
  }

  override fun getButtons(dialog: IDialog, context: Context, isTablet: Boolean): List<View> {
    // listOfNotNull drops the close button when the helper returns null, which leaves the dialog
    // with an empty button list.
    return listOfNotNull(
        createDismissButtonForTablet(context,
            IStringVO.Resource(R.string.general_close),
            isTablet
        ) {
          // Pressing close is reported as a cancel, the same as the cancel row.
          onCancel(dialog)
        },
    )
  }

  class ContentView(
    context: Context,
    isTablet: Boolean,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit,
  ) : DialogContentHolder.ContentViewWithButtons() {

    private val linearLayout = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
    }

    init {
      // Views are added in list order, so confirm sits above cancel; both rows use the same grey
      // icon tint.
      listOfNotNull(
          createButtonWithIcon(
              context = context,
              isTablet = isTablet,
              title = IStringVO.Resource(R.string.deposit_settings_action_delete),
              iconRes = R.drawable.ic_confirm,
              iconTint = IColorVO.Attribute(R.attr.color_grey_900_80).get(context),
              onClick = onDeleteClick,
          ),
          createButtonWithIcon(
              context = context,
              isTablet = isTablet,
              title = IStringVO.Resource(R.string.deposit_settings_action_cancel),
              iconRes = R.drawable.ic_cancel,
              iconTint = IColorVO.Attribute(R.attr.color_grey_900_80).get(context),
              onClick = onCancelClick,
          ),
      ).forEach {
        linearLayout.addView(it)
      }
    }

    override val view: View = linearLayout

    /**
     * Returns true whatever isTablet is.
     */
    override fun requiresParentToRemoveHorizontalPadding(isTablet: Boolean): Boolean = true
  }
}
