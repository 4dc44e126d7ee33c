/*
 * Turns a help center search request into a stream of search results. Queries with three or more
 * characters after trimming go to the repository's compact post search. Each emitted resource is
 * first mapped to a view state through HelpCenterVMUtil and then wrapped as a SearchResult:
 * completed when the state has content, uncompleted otherwise. Shorter queries emit one
 * uncompleted result holding a requirements hint and never call the repository. In both paths
 * footer items are appended only for an enabled footer, and two separate mappers build retryable
 * problem results from error and failure resources.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.util

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.ui.viewholder.SimpleTextVO
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.viewmodel.data.SearchRequest
import com.meldalor.feature.helpcenter.impl.viewmodel.data.SearchResult
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository

import io.reactivex.Observable

internal object HelpCenterSearchVMUtil {

    /**
     * Each call builds a new stream from its arguments alone and keeps no state between calls.
     */
    fun createSearchStream(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        helpCenterRepository: IHelpCenterRepository,
        request: SearchRequest,
        footerState: FooterState,
    ): Observable<SearchResult> {
        // Both the length check and the repository use the trimmed query; " ab " does not search,
        // while " abc " searches for "abc".
        val trimmedQuery = request.query.trim()
        // For example, "ab" has length 2 and takes the else branch, giving a single immediate
        // emission, while "abc" starts a repository search.
        return when {
            // Search only starts from three meaningful characters
            trimmedQuery.length >= 3 -> helpCenterRepository.findCompactPostsByText(trimmedQuery, categories)
                .toObservable()
                .map { resource ->
                    when (resource) {
                        is Resource.Success -> HelpCenterViewState.PlainContent(
                            IStringVO.Resource(R.string.section_help_center),
                            HelpCenterVMUtil.mapPosts(resource.data, settings, true, true)
                        )
                        is Resource.Loading -> HelpCenterVMUtil.mapLoading()
                        is Resource.Error -> HelpCenterVMUtil.mapError(resource)
                        is Resource.Failure -> HelpCenterVMUtil.mapFailure(resource)
                    }
                }
                .map { viewState ->
                    when {
                        // Any view state with empty content, whether it comes from a search with
                        // no posts or from the loading, error or failure mapping, becomes the
                        // empty-search problem item and carries no query to save.
                        viewState.content.isEmpty() -> SearchResult.QueryUncompleted(
                            listOf(
                                ProblemStateVO(
                                    title = IStringVO.Resource(R.string.help_center_search_empty),
                                )
                            )
                        )
                        else -> SearchResult.QueryCompleted(
                            query = trimmedQuery,
                            shouldSaveToRecent = true,
                            items = buildList {
                                // Posts are added before the footer so that the footer, when
                                // present, ends the list.
                                addAll(viewState.content)
                                // Footer items are added only for FooterState.Enabled; any other
                                // state that is not disabled falls to the else branch and adds
                                // nothing.
                                if (footerState !is FooterState.Disabled) {
                                    when (footerState) {
                                        is FooterState.Enabled -> addAll(footerState.toVoWithTopAndBottomDivider())
                                        else -> Unit
                                    }
                                }
                            }
                        )
                    }
                }
            else -> Observable.just(
                SearchResult.QueryUncompleted(
                    buildList {
                        // The fixed id gives the hint item the same identity across repeated short
                        // queries, such as typing "a" and then "ab".
                        SimpleTextVO(
                            id = "general_message",
                            text = IStringVO.Resource(R.string.help_center_search_message_requirements),
                            textColor = IColorVO.Attribute(R.attr.color_grey_900_80),
                        ).let(::add)
                        // The same footer rule applies as on the search path, so the hint is
                        // followed by footer items only when the footer is enabled.
                        if (footerState !is FooterState.Disabled) {
                            when (footerState) {
                                is FooterState.Enabled -> addAll(footerState.toVoWithTopAndBottomDivider())
                                else -> Unit
                            }
                        }
                    }
                )
            )
        }
    }

    /**
     * Wraps an error resource as a single retryable problem item; the error data is taken now, and
     * its UI description is requested only when the title string is resolved.
     */
    fun mapError(errResource: Resource.Error<*>): SearchResult =
        SearchResult.QueryUncompleted(
            listOf(
                ProblemStateVO(
                    title = IStringVO.Callback(errResource.getErrorData()::getUiDescription),
                    retryButtonText = IStringVO.Resource(R.string.action_retry),
                    retryButtonEnabled = true,
                )
            )
        )

    /**
     * Same shape as mapError but for Failure resources, so both produce the same retry item with a
     * description from their own error data.
     */
    fun mapFailure(errResource: Resource.Failure<*>): SearchResult =
        SearchResult.QueryUncompleted(
            listOf(
                ProblemStateVO(
                    title = IStringVO.Callback(errResource.getErrorData()::getUiDescription),
                    retryButtonText = IStringVO.Resource(R.string.action_retry),
                    retryButtonEnabled = true,
                )
            )
        )
}
