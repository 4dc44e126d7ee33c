/*
 * Contract for getting a device identifier string from a Context.
 */
package com.meldalor.core.commons.device.util

import android.content.Context

interface IDeviceIdHolder {

    fun getId(context: Context): String
}
