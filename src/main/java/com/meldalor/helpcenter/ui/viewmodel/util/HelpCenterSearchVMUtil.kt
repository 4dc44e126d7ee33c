/*
 * Turns a help center search request into a stream of search results. Trimmed queries of three or
 * more characters go to the repository, and each post resource is mapped first into a help center
 * view state, then into a completed result or an empty-state placeholder. Shorter queries get a
 * single requirements message instead. Two separate helpers wrap error and failure resources as
 * problem states with a retry button.
 */
package com.meldalor.helpcenter.ui.viewmodel.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.SimpleTextVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.viewmodel.data.SearchResult
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import com.meldalor.search.ui.viewmodel.internal.SearchRequest

import io.reactivex.Observable

/**
 * Contains util methods related to help center search.
 */
object HelpCenterSearchVMUtil {

    /**
     * Categories narrow the repository lookup, while settings only shape how the found posts are
     * rendered.
     */
    fun createSearchStream(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        helpCenterRepository: IHelpCenterRepository,
        request: SearchRequest
    ): Observable<SearchResult> {
        // Trimming first keeps whitespace from counting toward the minimum: "  ab " trims to "ab",
        // which has length 2, so it takes the requirements branch.
        val queryString = request.query.trim()
        return if (queryString.length >= 3) {
            helpCenterRepository
                .findCompactPostsByText(queryString, categories)
                .toObservable()
                .map { postsRes ->
                    when (postsRes) {
                        is Resource.Success -> {
                            // Successful posts are rendered as search results with dictionary
                            // headers hidden, under the help center section title.
                            HelpCenterViewState.PlainContent(
                                toolbarTitle = StringVO.Resource(R.string.section_help_center),
                                content = HelpCenterVMUtil.mapPosts(postsRes.data, settings, shouldHideDictionaryHeaders = true, asSearchResult = true)
                            )
                        }
                        is Resource.Loading -> HelpCenterVMUtil.mapLoading()
                        is Resource.Error -> HelpCenterVMUtil.mapError(postsRes)
                        is Resource.Failure -> HelpCenterVMUtil.mapFailure(postsRes)
                    }
                }
                .map { viewState ->
                    val viewContent = viewState.content

                    when {
                        // Only the content list is checked here, so every resource kind whose
                        // mapped content is empty ends up as the binoculars empty state rather
                        // than a completed query.
                        viewContent.isEmpty() -> {
                            val emptyState = EmptyStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                description = StringVO.Resource(R.string.help_center_search_empty)
                            )

                            SearchResult.QueryUncompleted(listOf(emptyState))
                        }
                        else -> SearchResult.QueryCompleted(queryString, true, viewContent)
                    }
                }
        } else {
            val messageHolder = SimpleTextVO(
                id = "general_message",
                text = StringVO.Resource(R.string.help_center_search_message_requirements),
                color = ColorVO.Attribute(R.attr.color_900_a80)
            )

            // Observable.just emits this one result and completes without calling the repository,
            // which also covers an empty query.
            Observable.just(SearchResult.QueryUncompleted(arrayListOf(messageHolder)))
        }
    }

    /**
     * Wraps an error resource as a problem state with a retry button. The description is a
     * callback bound to the error data's UI description, so the text is produced when it is read.
     */
    fun mapError(errResource: Resource.Error<*>): SearchResult {
        return SearchResult.QueryUncompleted(
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_tee_shirt),
                    description = StringVO.Callback(errResource.getErrorData()::getUiDescription),
                    retryButtonEnabled = true,
                    retryButtonText = StringVO.Resource(R.string.action_retry)
                )
            )
        )
    }

    /**
     * Builds the same problem state as mapError, with the same image and retry button, but for
     * failure resources.
     */
    fun mapFailure(errResource: Resource.Failure<*>): SearchResult {
        return SearchResult.QueryUncompleted(
            listOf(
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_tee_shirt),
                    description = StringVO.Callback(errResource.getErrorData()::getUiDescription),
                    retryButtonEnabled = true,
                    retryButtonText = StringVO.Resource(R.string.action_retry)
                )
            )
        )
    }
}
