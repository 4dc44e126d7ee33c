/*
 * Holds the footer roll's title and whether it is currently shown as expanded.
 */
package com.meldalor.core.uikit.widgets.footer

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class FooterRollVO(
    val id: String = "FooterRollVO",
    val title: IStringVO,
    val isExpanded: Boolean,
) : IViewObject
