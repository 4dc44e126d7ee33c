/*
 * Describes an app theme by its style resource id and string id.
 */
package com.meldalor.core.api.ui.theme

interface IAppTheme {

    val styleResId: Int

    val id: String
}
