/*
 * What the help center container shows: either flat content or a list of pages. Both variants must
 * supply a deeplink target through the abstract property, so callers can read it without checking
 * which variant they have.
 */
package com.meldalor.feature.helpcenter.commons.ui.viewstates

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact

sealed class HelpCenterContainerViewState {
    abstract val deeplinkTarget: DeeplinkTarget

    data class PlainContent(
        val content: List<IViewObject>,
        override val deeplinkTarget: DeeplinkTarget
    ) : HelpCenterContainerViewState()

    data class Pages(
        val pages: List<HelpCenterPageVO>,
        override val deeplinkTarget: DeeplinkTarget
    ) : HelpCenterContainerViewState()

    /**
     * Both fields default to null, so DeeplinkTarget() means there is no target, and the category
     * and the post can each be set on its own.
     */
    data class DeeplinkTarget(
        val targetCategory: HelpCenterCategory? = null,
        val targetPost: HelpCenterPostCompact? = null
    )
}
