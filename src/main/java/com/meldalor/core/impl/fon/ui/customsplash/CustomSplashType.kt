/*
 * Lists custom splash types, each tagged with an id and the app variants it supports, and lets
 * callers look a type up by id or list the types for one variant.
 */
package com.meldalor.core.impl.fon.ui.customsplash

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.ui.customsplash.ICustomSplashType

enum class CustomSplashType(
    override val id: String,
    override val appVariants: List<AppVariant>
) : ICustomSplashType {

    YOU_CAN_CHANGE_THIS("id", appVariants = listOf()),

    ;

    companion object {
        /**
         * Returns null when no id matches; if ids repeat, the first declared entry wins.
         */
        fun fromJsonValue(jsonValue: String): CustomSplashType? =
            values().firstOrNull { it.id == jsonValue }

        /**
         * An entry with an empty appVariants list, such as YOU_CAN_CHANGE_THIS, is never returned.
         */
        fun getAllSupportedSplashTypes(variant: AppVariant): List<CustomSplashType> =
            values().filter { it.appVariants.contains(variant) }
    }
}
