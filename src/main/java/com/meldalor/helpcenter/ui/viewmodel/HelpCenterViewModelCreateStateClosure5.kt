/*
 * Maps a resource of full posts to a stream of article view states. On success, the first post's
 * feedback state is fetched from the repository. An ArticleHelper is then built from the post,
 * that feedback flag, the settings and targetAnchorId, and stored on the view model. Its
 * rxViewState stream is returned. Loading, error and failure each emit a single state that carries
 * the article title string resource.
 */
package com.meldalor.helpcenter.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.ui.viewmodel.helper.ArticleHelper
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class HelpCenterViewModelCreateStateClosure5(
    private val viewModel: HelpCenterViewModel,
    private val settings: HelpCenterSettings,
    private val targetAnchorId: String
) : Function<
        Resource<List<HelpCenterPostFull>>,
        Observable<out HelpCenterViewState>> {

    override fun apply(
        t: Resource<List<HelpCenterPostFull>>
    ): Observable<out HelpCenterViewState> = when (t) {
        is Resource.Success -> {
            // A successful result must hold at least one post, because first() throws on an empty
            // list; any further posts are ignored.
            val post = t.data.first()
            viewModel.repository.feedbackExists(post.id).flatMapObservable { feedbackExistsRes: Resource<Boolean> ->
                // Unknown feedback state is treated as already existing.
                val feedbackExists = feedbackExistsRes.dataOrNull ?: true

                // The helper is assigned to viewModel.articleHelper as a side effect before its
                // rxViewState is handed on, replacing any helper stored earlier.
                ArticleHelper.fromFullPost(
                    post,
                    feedbackExists,
                    settings,
                    targetAnchorId
                ).also { viewModel.articleHelper = it }.rxViewState
            }
        }
        is Resource.Loading -> Observable.just(HelpCenterVMUtil.mapLoading(
            StringVO.Resource(R.string.help_center_article_title)
        ))
        is Resource.Error -> Observable.just(HelpCenterVMUtil.mapError(
            t,
            StringVO.Resource(R.string.help_center_article_title)
        ))
        is Resource.Failure -> Observable.just(HelpCenterVMUtil.mapFailure(
            t,
            StringVO.Resource(R.string.help_center_article_title))
        )
    }
}
