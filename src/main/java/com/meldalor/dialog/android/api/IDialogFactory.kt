/*
 * Turns a DialogAttributes description into an IDialog handle.
 */
package com.meldalor.dialog.android.api

interface IDialogFactory {

    fun create(attrs: DialogAttributes): IDialog
}
