/*
 * Describes a custom splash by its string id and the app variants it lists.
 */
package com.meldalor.core.api.ui.customsplash

import com.meldalor.core.api.appinfo.AppVariant

interface ICustomSplashType {

    val id: String

    val appVariants: List<AppVariant>
}
