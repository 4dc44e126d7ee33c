/*
 * A bottom sheet dialog whose cancel() runs only the given callback and never calls the
 * superclass, so cancelling does not close it by itself.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class CancelableBottomSheetDialog(
    context: Context,
    theme: Int,
    private val onCancelListener: () -> Unit,
) : BottomSheetDialog(context, theme) {

    override fun cancel() {
        onCancelListener.invoke()
    }
}
