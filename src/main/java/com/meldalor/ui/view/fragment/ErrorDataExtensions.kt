package com.meldalor.ui.view.fragment

import android.content.Context
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.ui.view.dialog.DialogAttributes
import com.meldalor.ui.view.dialog.contract.IDialogFactory

/**
 * Shows the error in a dialog made by [dialogFactory]: the error title and the error's text for the
 * user.
 */
internal fun ErrorData.showDialog(context: Context, dialogFactory: IDialogFactory) =
    dialogFactory.create(DialogAttributes.fromError(context, this)).show()
