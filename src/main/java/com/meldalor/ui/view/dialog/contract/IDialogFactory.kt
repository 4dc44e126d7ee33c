/*
 * Builds an IDialog from a DialogAttributes description of its content.
 */
package com.meldalor.ui.view.dialog.contract

import com.meldalor.ui.view.dialog.DialogAttributes

interface IDialogFactory {
    fun create(attrs: DialogAttributes): IDialog
}
