/*
 * Wraps one Android Context so it can be passed around as one object.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class ContextHolder constructor(
    val context: Context,
)
