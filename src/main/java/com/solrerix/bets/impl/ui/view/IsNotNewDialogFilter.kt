/*
 * Dialog predicate that ignores its argument and returns the negation of the constructor's
 * isNewDialog flag.
 */
package com.solrerix.bets.impl.ui.view

import com.meldalor.dialog.android.api.IDialog

private class IsNotNewDialogFilter(private val isNewDialog: Boolean) : (IDialog) -> Boolean {
    override fun invoke(iDialog: IDialog): Boolean {
        return !isNewDialog
    }
}
