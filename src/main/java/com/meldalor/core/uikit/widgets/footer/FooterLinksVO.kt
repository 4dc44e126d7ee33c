/*
 * Holds the footer's two link columns; a null or empty list hides that column in
 * FooterLinksWidget.
 */
package com.meldalor.core.uikit.widgets.footer

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FooterLinksVO(
    val id: String = "FooterLinksVO",
    val column1Links: List<Link>?,
    val column2Links: List<Link>?,
) : IViewObject {

    data class Link(val text: IStringVO, val url: String)

}
