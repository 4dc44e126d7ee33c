/*
 * Contract for article screens: it extends a rich-text content state reducer with a stream of
 * article view states, a lookup from anchor id to scroll position, and article rating.
 */
package com.meldalor.feature.helpcenter.commons.ui

import com.welmedor.rtrenderer.android.api.IRTContentStateReducer
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import io.reactivex.Completable
import io.reactivex.Observable

interface IArticleHelper : IRTContentStateReducer {
    val rxViewState: Observable<HelpCenterViewState.Article>

    /**
     * The nullable result lets callers handle an anchor that has no position.
     */
    fun getScrollPositionByAnchorId(anchorId: String): Int?
    fun rateArticle(
        helpCenterRepository: IHelpCenterRepository,
        isUseful: Boolean
    ): Completable
}
