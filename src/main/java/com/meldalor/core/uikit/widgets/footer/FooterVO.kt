/*
 * Immutable state for the footer: expansion flag, section data (contacts and info may be null) and
 * logo images, with a fixed default id.
 */
package com.meldalor.core.uikit.widgets.footer

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

data class FooterVO(
    override val id: String = "FooterVO",
    val isExpanded: Boolean,
    val footerRollVO: FooterRollVO,
    val footerContactsVO: FooterContactsVO?,
    val footerLinksVO: FooterLinksVO,
    val footerInfoVO: FooterInfoVO?,
    val logoImageVOList: List<IImageVO>
): IViewObject, IViewObjectV2
