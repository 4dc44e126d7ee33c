/*
 * Declares the article helper: a content-state reducer that also exposes an article view-state
 * stream, rates articles through a given repository and looks up scroll positions by anchor id.
 */
package com.meldalor.helpcenter.ui.viewmodel.helper

import com.welmedor.rtrenderer.android.api.IRTContentStateReducer
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState

import io.reactivex.Completable
import io.reactivex.Observable

interface IArticleHelper : IRTContentStateReducer {

    /**
     * Produces [HelpCenterViewState.Article] every time when we've got new view state.
     */
    val rxViewState: Observable<HelpCenterViewState.Article>

    fun rateArticle(helpCenterRepository: IHelpCenterRepository, isUseful: Boolean): Completable

    /**
     * The result is nullable, so callers must handle an anchor with no known position.
     */
    fun getScrollPositionByAnchorId(anchorId: String): Int?
}
