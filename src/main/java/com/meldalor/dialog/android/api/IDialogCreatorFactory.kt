/*
 * Maps a DialogType to the IDialogCreator that builds dialogs of that kind.
 */
package com.meldalor.dialog.android.api

interface IDialogCreatorFactory {

    fun getDialogCreator(type: DialogType): IDialogCreator
}
