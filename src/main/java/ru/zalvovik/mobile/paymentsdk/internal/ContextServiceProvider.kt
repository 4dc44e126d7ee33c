/*
 * Supplies a device data component built from the given context; it is created on first request
 * and then reused.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class ContextServiceProvider(private val context: Context) : ComponentProvider {
    private val componentLazy = lazy { DeviceInfoProvider(context) }
    override fun getComponent(): DeviceDataProvider = componentLazy.value
}
