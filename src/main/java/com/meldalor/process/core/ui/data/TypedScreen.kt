/*
 * Screens to open, each flagged for tablet; Url adds a link, title and external flag.
 */
package com.meldalor.process.core.ui.data

import com.meldalor.core.vo.StringVO

sealed class TypedScreen(val isTablet: Boolean) {
    class Url(isTablet: Boolean, val url: String, val title: StringVO, val isExternal: Boolean) : TypedScreen(isTablet)
}
