/*
 * Builds the help center's view states from categories, posts and settings. Both the top-level
 * pager and the single-category screen go through createPageContent. That function shows
 * child-category rows for a category with children, or sorted posts for a leaf category, and
 * appends the footer. Posts are ordered by comparePosts and then flattened by mapSortedPosts into
 * rows and dividers; terms also get letter-group rows, and an alphabet header is inserted after
 * the loop. The remaining mappers build loading, error, failure and not-found screens that fall
 * back to the section title in the toolbar.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.util

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ext.getErrorData
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.model.HelpCenterSortType

/**
 * Holds no state, so each call builds a new view state only from its arguments.
 */
internal object HelpCenterVMUtil {

    fun createTopLevelCategoriesState(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        defaultCategoryAlias: String?,
        postsResByCategoryId: Map<String, Resource<List<HelpCenterPostCompact>>>,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean,
        footerState: FooterState
    ): HelpCenterViewState {
        // With no categories no pages can be built, so a single problem-state screen replaces the
        // pager.
        if (categories.isEmpty()) {
            return HelpCenterViewState.PlainContent(
                toolbarTitle = IStringVO.Resource(R.string.section_help_center),
                content = listOf(ProblemStateVO(IStringVO.Resource(R.string.help_center_categories_empty)))
            )
        }
        val sortedCategories = categories.sortedBy { it.sortOrder }
        // The index is taken in the sorted list so it matches page order; a null alias or one with
        // no match leaves selectedPageIndex null. For example, if sorting gives aliases [faq,
        // terms], the alias "terms" selects page 1.
        val defaultCategoryIndex = defaultCategoryAlias
            ?.let { alias -> sortedCategories.indexOfFirst { it.alias == alias }.takeIf { it != -1 } }
        return HelpCenterViewState.Pages(
            toolbarTitle = IStringVO.Resource(R.string.section_help_center),
            pages = sortedCategories.map { category ->
                HelpCenterPageVO(
                    id = category.id,
                    alias = category.alias,
                    caption = IStringVO.Plain(category.caption.orEmpty()),
                    content = createPageContent(
                        category, postsResByCategoryId, settings, shouldHideDictionaryHeaders,
                        asSearchResult, footerState
                    )
                )
            },
            selectedPageIndex = defaultCategoryIndex
        )
    }

    /**
     * Reuses the page builder for one category by wrapping the given posts as a resource under the
     * category's own id, which is the key createPageContent looks up. The toolbar shows the
     * category caption, or the section title when the caption is null.
     */
    fun createSubcategoryState(
        category: HelpCenterCategory,
        settings: HelpCenterSettings,
        posts: List<HelpCenterPostCompact>,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean,
        footerState: FooterState,
    ): HelpCenterViewState {
        return HelpCenterViewState.PlainContent(
            toolbarTitle = category.caption?.let { IStringVO.Plain(it) } ?: IStringVO.Resource(R.string.section_help_center),
            content = createPageContent(
                category,
                mapOf(category.id to posts.wrapIntoResource()),
                settings, shouldHideDictionaryHeaders, asSearchResult,
                footerState
            )
        )
    }

    /**
     * A category with no children shows its own posts; a category with children shows one row per
     * child instead, and its posts are not looked up.
     */
    private fun createPageContent(
        category: HelpCenterCategory,
        postsResByCategoryId: Map<String, Resource<List<HelpCenterPostCompact>>>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean,
        footerState: FooterState,
    ): List<IViewObject> {
        val content = when {
            category.children.isEmpty() -> {
                // A missing map entry, or a resource for which getDataOrNull gives null, yields an
                // empty list and therefore the empty-state item below.
                mapPosts(
                    postItems = postsResByCategoryId[category.id]?.getDataOrNull() ?: emptyList(),
                    settings = settings,
                    shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
                    asSearchResult = asSearchResult
                )
            }

            else -> {
                // Children follow ascending sortOrder, and each row carries routeFromRoot for
                // navigation.
                category.children.sortedBy { it.sortOrder }
                    .flatMap {
                        // createDividerWithoutMargins adds "divider_" again, so a child with id 7
                        // gets the divider id "divider_divider_7".
                        listOf(
                            HelpCenterCategoryVO(
                                id = it.id,
                                routeFromRoot = it.routeFromRoot,
                                caption = IStringVO.Plain(it.caption.orEmpty()),
                                description = IStringVO.Plain(it.description.orEmpty())
                            ),
                            createDividerWithoutMargins(id = "divider_${it.id}")
                        )
                    }
            }
        }

        // The footer is only appended to non-empty content; an empty page shows just the problem
        // state.
        return if (content.isEmpty()) {
            listOf(ProblemStateVO(IStringVO.Resource(R.string.help_center_categories_empty)))
        } else {
            when (footerState) {
                is FooterState.Enabled -> content + footerState.toVoWithTopAndBottomDivider()
                is FooterState.Disabled -> content
            }
        }
    }

    /**
     * Sorting comes first because mapSortedPosts groups terms by comparing each term with the one
     * before it, so terms sharing a first letter must be adjacent.
     */
    fun mapPosts(
        postItems: List<HelpCenterPostCompact>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean,
    ): List<IViewObject> {
        return mapSortedPosts(
            posts = postItems.sortedWith(Comparator { firstPost, secondPost ->
                comparePosts(
                    settings,
                    firstPost,
                    secondPost
                )
            }),
            settings = settings,
            shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
            asSearchResult = asSearchResult
        )
    }

    /**
     * Terms always sort before articles. Terms are ordered by their text, and articles by
     * sortOrder or, for POPULARITY, by viewCount descending.
     */
    private fun comparePosts(
        settings: HelpCenterSettings,
        firstPost: HelpCenterPostCompact,
        secondPost: HelpCenterPostCompact
    ): Int {
        return when {
            firstPost is HelpCenterPostCompact.Article && secondPost is HelpCenterPostCompact.Article -> {
                when (settings.postsSortType) {
                    HelpCenterSortType.DEFAULT -> {
                        // Ascending sortOrder, with the null ordering of compare below.
                        compare(firstPost.sortOrder, secondPost.sortOrder)
                    }

                    HelpCenterSortType.POPULARITY -> {
                        // The arguments are swapped to get descending view counts: an article with
                        // 120 views comes before one with 45.
                        compare(secondPost.viewCount, firstPost.viewCount)
                    }
                }
            }

            firstPost is HelpCenterPostCompact.Term && secondPost is HelpCenterPostCompact.Term -> {
                compare(firstPost.term, secondPost.term)
            }

            // In a mixed pair the article sorts after the term; the else branch covers a term
            // before an article.
            firstPost is HelpCenterPostCompact.Article && secondPost is HelpCenterPostCompact.Term -> 1
            else -> -1
        }
    }

    private fun mapSortedPosts(
        posts: List<HelpCenterPostCompact>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): List<IViewObject> {
        // This is the list index where the alphabet header is inserted after the loop; it stays
        // null when no term is emitted.
        var dictionaryHeaderPosition: Int? = null
        // Maps an uppercased first letter to the index of that letter's group row, as the index
        // will be after the alphabet header is inserted.
        val dictionaryCategoryPositions = mutableMapOf<String, Int>()
        val viewObjects = mutableListOf<IViewObject>()
        // Holds the last term emitted and stays null until the first term arrives, which marks
        // where the dictionary starts.
        var previousPost: HelpCenterPostCompact.Term? = null
        // Pad with nulls so every post is seen together with its neighbours
        for ((_, post, nextPost) in (sequenceOf<HelpCenterPostCompact?>(null) + posts + sequenceOf(null)).windowed(3)) {
                // The middle of a window is always a real post because nulls only pad the ends; an
                // empty list yields no windows at all.
                post!!
                when {
                    post is HelpCenterPostCompact.Article -> {
                        // Search results carry the matched fragments; otherwise a compact row with
                        // just the caption is used.
                        viewObjects += if (asSearchResult) {
                            HelpCenterSearchResultItemVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = IStringVO.Plain(post.caption),
                                fragments = post.fragments
                            )
                        } else {
                            HelpCenterArticleCompactVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = IStringVO.Plain(post.caption)
                            )
                        }
                        // The last post gets a full-width divider; any post followed by another
                        // gets an inset one with 16dp padding.
                        viewObjects += if (nextPost != null) {
                            createDividerWithMargins(id = post.id)
                        } else {
                            createDividerWithoutMargins(id = post.id)
                        }
                    }

                    post is HelpCenterPostCompact.Term -> {
                        // The group key is the term's first character, or null for an empty term.
                        val category = post.term.firstOrNull()
                        if (previousPost == null) {
                            dictionaryHeaderPosition = viewObjects.size
                        }
                        val previousPostCategory = (previousPost as? HelpCenterPostCompact.Term)?.term?.firstOrNull()
                        // A new group starts whenever the raw first character differs from the
                        // previous term's. The map key is uppercased, and a null character becomes
                        // the key "null".
                        if (previousPostCategory != category) {
                            // The +1 accounts for the alphabet header inserted ahead of these rows
                            // after the loop. With headers shown and only the terms apple and
                            // berry, A is recorded as 1 and B as 5. After the insert at index 0,
                            // the letter rows do sit at 1 and 5.
                            dictionaryCategoryPositions[category?.uppercaseChar().toString()] = viewObjects.size +
                                    (if (shouldHideDictionaryHeaders) 0 else 1)
                            if (!shouldHideDictionaryHeaders) {
                                // The caption uses the first character as written, not uppercased,
                                // or "-" for an empty term.
                                viewObjects += HelpCenterDictionaryCategoryVO(
                                    caption = IStringVO.Plain(post.term.firstOrNull()?.toString() ?: "-")
                                )
                                viewObjects += createDividerWithoutMargins(id = "divider_dict_cat_$category")
                            }
                        }
                        viewObjects += if (asSearchResult) {
                            HelpCenterSearchResultItemVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = IStringVO.Plain(post.term),
                                fragments = post.fragments
                            )
                        } else {
                            HelpCenterTermCompactVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                term = IStringVO.Plain(post.term)
                            )
                        }
                        // Every term, the last one included, gets a full-width divider, unlike
                        // articles.
                        viewObjects += createDividerWithoutMargins(id = post.id)
                        // Recorded only for terms, so the grouping check compares consecutive
                        // terms.
                        previousPost = post
                    }
                }
            }

        // The header needs visible group rows, at least one term and a non-blank alphabet;
        // otherwise the positions map is dropped.
        if (!shouldHideDictionaryHeaders && dictionaryHeaderPosition != null) {
            with(settings) {
                if (!alphabet.isNullOrBlank()) {
                    // The insert happens after the loop because the index was recorded before any
                    // term rows existed. Everything from that index shifts down by one, which the
                    // +1 above already assumes.
                    viewObjects.add(
                        dictionaryHeaderPosition,
                        HelpCenterDictionaryHeaderVO(
                            id = "dic_header",
                            alphabet = alphabet,
                            orderedPositionByLetter = dictionaryCategoryPositions
                        )
                    )
                }
            }
        }

        return viewObjects
    }

    /**
     * Gives a full-width 1dp line; the id is always prefixed with "divider_".
     */
    private fun createDividerWithoutMargins(id: String): IViewObject {
        return DividerVO.Horizontal(
            id = "divider_$id",
            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
            height = ISizeVO.Dip(1)
        )
    }

    /**
     * Draws the same 1dp line inset by 16dp at both ends over the content background, so the
     * padding shows the background colour.
     */
    private fun createDividerWithMargins(id: String): IViewObject {
        return DividerVO.Horizontal(
            id = "divider_$id",
            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
            backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100),
            height = ISizeVO.Dip(1),
            paddingStart = ISizeVO.Dip(16),
            paddingEnd = ISizeVO.Dip(16),
        )
    }

    /**
     * Two non-null values use their natural order, and a null sorts before any non-null value. For
     * example, sortOrder null against 3 gives -1, and 3 against null gives 1.
     */
    private fun <T : Comparable<T>> compare(item1: T?, item2: T?): Int {
        return when {
            item1 != null && item2 != null -> item1.compareTo(item2)
            (item1 != null || item2 != null) && (item1 == null || item2 != null) -> when {
                item1 == null && item2 != null -> -1
                else -> 0
            }
            else -> 1
        }
    }

    /**
     * The only content item is the loading indicator; a null title falls back to the section name.
     */
    fun mapLoading(toolbarTitle: IStringVO? = null): HelpCenterViewState.PlainContent {
        return HelpCenterViewState.PlainContent(
            toolbarTitle = toolbarTitle ?: IStringVO.Resource(R.string.section_help_center),
            content = listOf(LoadingVO)
        )
    }

    /**
     * The error data is read once here; the callback only turns it into text when the title is
     * resolved, using the argument it is given.
     */
    fun mapError(
        errResource: Resource.Error<*>,
        toolbarTitle: IStringVO? = null
    ): HelpCenterViewState.PlainContent {
        val errorData = errResource.getErrorData()
        return HelpCenterViewState.PlainContent(
            toolbarTitle = toolbarTitle ?: IStringVO.Resource(R.string.section_help_center),
            content = listOf(
                ProblemStateVO(
                    title = IStringVO.Callback { errorData.getUiDescription(it) },
                    retryButtonText = IStringVO.Resource(R.string.action_retry),
                    retryButtonEnabled = true
                )
            )
        )
    }

    /**
     * The bound reference calls getErrorData once, when the reference is created, so the same data
     * backs every later resolution of the title, as in mapError.
     */
    fun mapFailure(
        errResource: Resource.Failure<*>,
        toolbarTitle: IStringVO? = null
    ): HelpCenterViewState.PlainContent {
        return HelpCenterViewState.PlainContent(
            toolbarTitle = toolbarTitle ?: IStringVO.Resource(R.string.section_help_center),
            content = listOf(
                ProblemStateVO(
                    title = IStringVO.Callback(
                        errResource.getErrorData()::getUiDescription
                    ),
                    retryButtonText = IStringVO.Resource(R.string.action_retry),
                    retryButtonEnabled = true
                )
            )
        )
    }

    /**
     * This state also offers retry, like the error and failure states, but with a fixed not-found
     * title.
     */
    fun mapContentNotFound(toolbarTitle: IStringVO? = null): HelpCenterViewState.PlainContent {
        return HelpCenterViewState.PlainContent(
            toolbarTitle = toolbarTitle ?: IStringVO.Resource(R.string.section_help_center),
            content = listOf(
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.help_center_content_not_found),
                    retryButtonText = IStringVO.Resource(R.string.action_retry),
                    retryButtonEnabled = true
                )
            )
        )
    }
}
