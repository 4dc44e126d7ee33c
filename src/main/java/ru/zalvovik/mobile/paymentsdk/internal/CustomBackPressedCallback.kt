/*
 * Back-press callback, enabled from construction, that runs a swappable block; until
 * replaceBehavior is called it only logs through DefaultBackPressedBehavior.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.activity.OnBackPressedCallback

internal class CustomBackPressedCallback : OnBackPressedCallback(true) {

    var customBackPressedBehavior: () -> Unit = DefaultBackPressedBehavior

    override fun handleOnBackPressed() = customBackPressedBehavior()

    fun replaceBehavior(block: () -> Unit) {
        customBackPressedBehavior = block
    }
}
