/*
 * Dismisses whichever dialog the shared reference holds when invoked, and skips a null reference.
 */
package com.solrerix.navigator.ui.view

import com.meldalor.dialog.android.api.IDialog
import kotlin.jvm.internal.Ref

internal class DismissPinCodeDialogAction(private val dialog: Ref.ObjectRef<IDialog?>) : () -> Unit {
    override fun invoke() {
        dialog.element?.dismiss()
    }
}
