/*
 * Keeps HMS and GMS, and turns GMS_DEFAULT and None into null.
 */
@file:JvmName("ServiceTypeKt")

package com.meldalor.core.push.api.models

internal fun ServiceType.getSendableServiceType(): ServiceType? = when (this) {
    ServiceType.GMS_DEFAULT -> null
    ServiceType.None -> null
    else -> this
}
