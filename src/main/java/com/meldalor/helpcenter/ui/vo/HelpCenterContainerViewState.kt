/*
 * Help center container screen state, either one flat list of view objects or a set of pages; both
 * variants carry a deeplink target pointing at a category or post.
 */
package com.meldalor.helpcenter.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.ui.widget.HelpCenterPageVO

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
     * Both fields default to null, so a target with nothing set can be built without arguments.
     */
    data class DeeplinkTarget(val targetCategory: HelpCenterCategory? = null, val targetPost: HelpCenterPostCompact? = null)
}
