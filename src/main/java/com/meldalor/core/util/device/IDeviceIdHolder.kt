/*
 * Abstracts getting a string device identifier from a Context; DeviceIdHolder implements it.
 */
package com.meldalor.core.util.device

import android.content.Context

interface IDeviceIdHolder {
    fun getId(context: Context): String
}
