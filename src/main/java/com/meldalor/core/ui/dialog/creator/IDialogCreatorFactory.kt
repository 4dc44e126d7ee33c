/*
 * Contract that returns the dialog creator to use for a given DialogType.
 */
package com.meldalor.core.ui.dialog.creator

import com.meldalor.core.ui.dialog.data.DialogType

interface IDialogCreatorFactory {
    fun getDialogCreator(type: DialogType): IDialogCreator
}
