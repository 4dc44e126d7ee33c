/*
 * Models the three shapes the help center screen can take: paged lists, plain content items, or an
 * article with an optional anchor to jump to.
 */
package com.meldalor.helpcenter.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.helpcenter.ui.widget.HelpCenterPageVO

sealed class HelpCenterViewState {
    /**
     * Every variant must supply this title, whichever one is active.
     */
    abstract val toolbarTitle: StringVO

    data class Pages(
        override val toolbarTitle: StringVO,
        val pages: List<HelpCenterPageVO>,
        val selectedPageIndex: Int?
    ) : HelpCenterViewState()

    data class PlainContent(
        override val toolbarTitle: StringVO,
        val content: List<IViewObject>
    ) : HelpCenterViewState()

    data class Article(
        override val toolbarTitle: StringVO,
        val content: List<IViewObject>,
        val targetAnchorId: String?
    ) : HelpCenterViewState()
}
