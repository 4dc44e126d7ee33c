package com.meldalor.core.ui.dialog

/**
 * A contract that creates a specific dialog model [IDialog]
 */
interface IDialogFactory {
    /**
     * Creates a new presentation of the [IDialog] according to [attrs]
     */
    fun create(attrs: DialogAttributes): IDialog
}
