/*
 * Placeholder back-press block that writes a debug log and does nothing else.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log

internal object DefaultBackPressedBehavior : () -> Unit {
    override fun invoke() {
        Log.d("CustomBackPressedCallback", "customBackPressedBehavior Not init yet")
    }
}
