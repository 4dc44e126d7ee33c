package com.meldalor.core.ui.dialog

/**
 * A contract that obtains a specific dialog creator
 */
interface IDialogCreatorFactory {
    /**
     * Each call returns an IDialogCreator matching the given DialogType.
     */
    fun getDialogCreator(type: DialogType): IDialogCreator
}
