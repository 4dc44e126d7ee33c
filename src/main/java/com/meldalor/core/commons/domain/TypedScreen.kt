/*
 * Sealed screen description that carries a tablet flag; the Url variant describes a page by
 * address, display title and an isExternal flag.
 */
package com.meldalor.core.commons.domain

import com.solrerix.ui.core.common.vo.IStringVO

sealed class TypedScreen(val isTablet: Boolean) {

    class Url(isTablet: Boolean, val url: String, val title: IStringVO, val isExternal: Boolean) : TypedScreen(isTablet)

}
