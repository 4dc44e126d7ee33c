/*
 * Help center screen states: a paged list, flat content, or an article. Each one supplies a
 * toolbar title through the abstract property.
 */
package com.meldalor.feature.helpcenter.commons.ui.viewstates

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO

sealed class HelpCenterViewState {
    abstract val toolbarTitle: IStringVO

    /**
     * selectedPageIndex is nullable, so a paged state can have no page selected.
     */
    data class Pages(
        override val toolbarTitle: IStringVO,
        val pages: List<HelpCenterPageVO>,
        val selectedPageIndex: Int?
    ) : HelpCenterViewState()

    data class PlainContent(
        override val toolbarTitle: IStringVO,
        val content: List<IViewObject>
    ) : HelpCenterViewState()

    /**
     * targetAnchorId is optional. IArticleHelper maps ids like this one to scroll positions.
     */
    data class Article(
        override val toolbarTitle: IStringVO,
        val content: List<IViewObject>,
        val targetAnchorId: String?
    ) : HelpCenterViewState()

}
