/*
 * Describes an app theme as a style resource paired with a string id.
 */
package com.meldalor.core.ui.theme

interface IAppTheme {

    val styleResId: Int

    val id: String
}
