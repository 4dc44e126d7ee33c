/*
 * Turns help-center categories and compact posts into screen view states. The first is a paged
 * state with one page per top-level category, the second a single plain list for one category, and
 * the rest are loading, error, failure and not-found states. Both category builders go through
 * createPageContent. For a category with children it lists the child categories with dividers, and
 * for one without children it sorts and maps the posts through mapPosts and mapSortedPosts.
 * mapSortedPosts walks the posts in a three-wide window, so each item's divider can depend on the
 * post after it. It also groups terms by first letter, recording each group's list position for a
 * dictionary header that is inserted before the first term.
 */
package com.meldalor.helpcenter.ui.viewmodel.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState.Pages
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState.PlainContent
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleCompactVO
import com.meldalor.helpcenter.ui.widget.HelpCenterCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderVO
import com.meldalor.helpcenter.ui.widget.HelpCenterPageVO
import com.meldalor.helpcenter.ui.widget.HelpCenterSearchResultItemVO
import com.meldalor.helpcenter.ui.widget.HelpCenterTermCompactVO
import com.meldalor.utils.wrapIntoResource

object HelpCenterVMUtil {

    /**
     * Returns an empty-state PlainContent with no pages when there are no categories. Otherwise it
     * builds one page per category, whose content comes from that category's entry in
     * postsResByCategoryId or from its children.
     */
    fun createTopLevelCategoriesState(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        defaultCategoryAlias: String?,
        postsResByCategoryId: Map<String, Resource<List<HelpCenterPostCompact>>>,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): HelpCenterViewState {
        if (categories.isEmpty()) return PlainContent(
                toolbarTitle = StringVO.Resource(R.string.section_help_center),
                content = listOf(
                    EmptyStateVO(
                        image = ImageVO.Attribute(attr = R.attr.empty_state_betting),
                        description = StringVO.Resource(R.string.help_center_categories_empty)
                    )
                )
            )

        // The selected index is looked up in this sorted list, so it matches page positions rather
        // than the input order.
        val sortedPages = categories.sortedBy { it.sortOrder }

        // Example: sorted aliases [faq, rules] with default "rules" give 1. A null alias, or one
        // no page has, gives null selectedPageIndex.
        val initialPageIndex = defaultCategoryAlias?.let { alias ->
            sortedPages.indexOfFirst { it.alias == alias }.takeIf { it != -1 }
        }

        return Pages(
            toolbarTitle = StringVO.Resource(R.string.section_help_center),
            pages = sortedPages.map {
                HelpCenterPageVO(
                    id = it.id,
                    alias = it.alias,
                    caption = StringVO.Plain(it.caption.orEmpty()),
                    content = createPageContent(
                        category = it,
                        postsResByCategoryId = postsResByCategoryId,
                        settings = settings,
                        shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
                        asSearchResult = asSearchResult
                    )
                )
            },
            selectedPageIndex = initialPageIndex
        )
    }

    /**
     * Wraps the given posts as a resource keyed by the category id, so createPageContent's map
     * lookup finds them. A null caption falls back to the generic help-center title.
     */
    fun createSubcategoryState(
        category: HelpCenterCategory,
        settings: HelpCenterSettings,
        posts: List<HelpCenterPostCompact>,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): HelpCenterViewState {
        return PlainContent(
            toolbarTitle = category.caption?.let { StringVO.Plain(it) } ?:
                    StringVO.Resource(R.string.section_help_center),
            content = createPageContent(
                category = category,
                postsResByCategoryId = mapOf(category.id to posts.wrapIntoResource()),
                settings = settings,
                shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
                asSearchResult = asSearchResult
            )
        )
    }

    private fun createPageContent(
        category: HelpCenterCategory,
        postsResByCategoryId: Map<String, Resource<List<HelpCenterPostCompact>>>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): List<IViewObject> {
        // Children take precedence: a category with any child shows only the child rows, and its
        // posts are never read.
        val content = if (category.children.isEmpty()) {
            // A missing map entry, or a resource whose dataOrNull is null, gives an empty list,
            // which becomes the empty state below.
            mapPosts(
                postItems = postsResByCategoryId[category.id]?.dataOrNull.orEmpty(),
                settings = settings,
                shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
                asSearchResult = asSearchResult
            )
        } else {
            // Each child adds a row and a divider. The divider id gets the "divider_" prefix
            // twice, e.g. child "7" gives "divider_divider_7", which differs from a post divider's
            // "divider_7".
            category.children.sortedBy { it.sortOrder }.flatMap {
                listOf(
                    HelpCenterCategoryVO(
                        id = it.id,
                        routeFromRoot = it.routeFromRoot,
                        caption = StringVO.Plain(it.caption.orEmpty()),
                        description = StringVO.Plain(it.description.orEmpty())
                    ),
                    createDividerWithoutMargins("divider_${it.id}")
                )
            }
        }

        // Content can only be empty for a category without children and without posts, since each
        // child adds two items.
        return if (content.isEmpty()) {
            listOf(
                EmptyStateVO(
                    image = ImageVO.Attribute(attr = R.attr.empty_state_betting),
                    description = StringVO.Resource(R.string.help_center_categories_empty)
                )
            )
        } else {
            content
        }
    }

    /**
     * Sorting comes before mapping because mapSortedPosts builds letter groups only from
     * consecutive terms. Unsorted terms with the same first letter would form repeated groups, and
     * the later group would overwrite the recorded position.
     */
    fun mapPosts(
        postItems: List<HelpCenterPostCompact>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): List<IViewObject> {
        return mapSortedPosts(
            posts = postItems.sortedWith(
                HelpCenterVMUtilMapPostsClosure(settings)
            ),
            settings = settings,
            shouldHideDictionaryHeaders = shouldHideDictionaryHeaders,
            asSearchResult = asSearchResult
        )
    }

    private fun mapSortedPosts(
        posts: List<HelpCenterPostCompact>,
        settings: HelpCenterSettings,
        shouldHideDictionaryHeaders: Boolean,
        asSearchResult: Boolean
    ): List<IViewObject> {
        // Output rows. The dictionary header is inserted into it only after the loop.
        val list = mutableListOf<IViewObject>()
        // Uppercased first letter → position of its group. An empty term gives the key "null",
        // because toString on a null Char? yields "null".
        val dictionaryCategoryPositionsMap = mutableMapOf<String, Int>()
        // Index where the first term's rows begin, or null if no term was mapped.
        var dictionaryHeaderPosition: Int? = null
        // Last term seen. Articles do not reset it, so a term after an article still compares with
        // the term before that article.
        var previousPost: HelpCenterPostCompact.Term? = null

        // Each slice holds the previous, the current and the next post (null at the edges).
        val slices = (listOf<HelpCenterPostCompact?>(null) +
                posts + listOf<HelpCenterPostCompact?>(null)).windowed(size = 3)

        // With no posts the padded list has two nulls and yields no window, so the result is
        // empty. Otherwise the middle slot is always a real post, since nulls only pad the ends.
        for (slice in slices) {
            val post = slice[1]!!

            when (post) {

                is HelpCenterPostCompact.Article -> {
                    list.add(
                        if (asSearchResult) {
                            HelpCenterSearchResultItemVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = StringVO.Plain(post.caption),
                                fragments = post.fragments
                            )
                        } else {
                            HelpCenterArticleCompactVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = StringVO.Plain(post.caption)
                            )
                        }
                    )

                    // An article followed by any post gets an inset divider. The last post
                    // (slice[2] is null) gets a full-width one.
                    if (slice[2] is HelpCenterPostCompact) {
                        list += createDividerWithMargins(post.id)
                    } else {
                        list += createDividerWithoutMargins(post.id)
                    }
                }

                is HelpCenterPostCompact.Term -> {
                    // Null for an empty term, which the grouping and caption code handle
                    // separately.
                    val postFirstLetter = post.term.firstOrNull()

                    // Recorded before the first term's heading is added, so the dictionary header
                    // later lands above that heading.
                    if (previousPost == null) {
                        dictionaryHeaderPosition = list.size
                    }

                    // Starts a group when the letter differs from the previous term's, which
                    // includes the first term. A first term with an empty string compares null
                    // with null, so it starts no group.
                    if (previousPost?.term?.firstOrNull() != postFirstLetter) {
                        // With headings shown, the header inserted later at
                        // dictionaryHeaderPosition shifts every recorded slot by one, so list.size
                        // + 1 points at the category heading in the final list. Example: two
                        // articles with dividers give size 4, and "Apple" records "A"→5. The
                        // heading sits at 4 and moves to 5 after the header insert. With headings
                        // hidden no header is added, and list.size is the term row itself.
                        dictionaryCategoryPositionsMap += Pair(
                            postFirstLetter?.uppercaseChar().toString(),
                            list.size + if (shouldHideDictionaryHeaders) 0 else 1
                        )

                        if (shouldHideDictionaryHeaders.not()) {
                            // The caption keeps the first character's original case, while the map
                            // key is uppercased. An empty term shows "-".
                            val termsCategoryCaption =
                                post.term.firstOrNull()?.toString() ?: "-"

                            list.add(
                                HelpCenterDictionaryCategoryVO(
                                    caption = StringVO.Plain(termsCategoryCaption)
                                )
                            )

                            list += createDividerWithoutMargins(
                                "divider_dict_cat_$postFirstLetter"
                            )
                        }
                    }

                    list.add(
                        if (asSearchResult) {
                            HelpCenterSearchResultItemVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                caption = StringVO.Plain(post.term),
                                fragments = post.fragments
                            )
                        } else {
                            HelpCenterTermCompactVO(
                                id = post.id,
                                routeFromRoot = post.routeFromRoot,
                                term = StringVO.Plain(post.term)
                            )
                        }
                    )

                    // Inside a letter group, or whenever headings are hidden, terms get inset
                    // dividers. A full-width divider closes a group before another letter, an
                    // article, or the end.
                    if (shouldHideDictionaryHeaders || slice[2].let {
                            it is HelpCenterPostCompact.Term &&
                            it.term.firstOrNull() == postFirstLetter
                        }
                    ) {
                        list += createDividerWithMargins(post.id)
                    } else {
                        list += createDividerWithoutMargins(post.id)
                    }

                    // Only terms update this, so the grouping compares term against term.
                    previousPost = post
                }
            }
        }

        // The header needs shown headings, at least one term, and a non-blank alphabet. The map
        // passed is the same mutable instance filled during the loop.
        if (shouldHideDictionaryHeaders.not() && dictionaryHeaderPosition != null) {
            settings.alphabet.takeIf { it.isNullOrBlank().not() }?.let {
                // Inserting here shifts every later row by one, which the +1 in the recorded
                // positions already accounts for.
                list.add(dictionaryHeaderPosition!!, HelpCenterDictionaryHeaderVO(
                    id = "dic_header",
                    alphabet = it,
                    orderedPositionByLetter = dictionaryCategoryPositionsMap
                ))
            }
        }

        return list
    }

    /**
     * The given id gets the "divider_" prefix, so callers pass ids that are unique among rows.
     */
    private fun createDividerWithoutMargins(id: String): IViewObject = DividerVO.getDivider(
        id = "divider_$id",
        thickness = SizeVO.Dip(1),
        color = ColorVO.Attribute(R.attr.color_500_a20)
    )

    /**
     * Same id prefix as the full-width divider, but with a 16dp margin and a background color.
     */
    private fun createDividerWithMargins(id: String): IViewObject = DividerVO.getDivider(
        id = "divider_$id",
        thickness = SizeVO.Dip(1),
        color = ColorVO.Attribute(R.attr.color_500_a20),
        backgroundColor = ColorVO.Attribute(R.attr.color_100),
        margin = SizeVO.Dip(16)
    )

    /**
     * Nulls order before non-nulls: compare(null, "a") is -1 and compare("a", null) is 1. Two
     * nulls return 1, not 0.
     */
    internal fun <T: Comparable<T>> compare(item1: T?, item2: T?): Int {
        return if (item1 != null && item2 != null) {
            item1.compareTo(item2)
        } else if (item1 != null || item2 != null) {
            if (item1 != null) 1 else -1
        } else {
            1
        }
    }

    /**
     * A single LoadingVO row, with the generic title unless one is given.
     */
    fun mapLoading(
        toolbarTitle: StringVO? = null
    ) = PlainContent(
        toolbarTitle = toolbarTitle ?: StringVO.Resource(R.string.section_help_center),
        content = listOf(LoadingVO)
    )

    /**
     * getErrorData() runs now, while getUiDescription is bound to its result and runs only when
     * the description is read. Retry is always enabled.
     */
    fun mapError(
        errResource: Resource.Error<*>,
        toolbarTitle: StringVO? = null
    ) = PlainContent(
        toolbarTitle = toolbarTitle ?: StringVO.Resource(R.string.section_help_center),
        content = listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(attr = R.attr.empty_state_tee_shirt),
                description = StringVO.Callback(errResource.getErrorData()::getUiDescription),
                retryButtonEnabled = true,
                retryButtonText = StringVO.Resource(R.string.action_retry)
            )
        )
    )

    /**
     * Builds the same problem state as mapError, taking its error data from a Failure resource.
     */
    fun mapFailure(
        errResource: Resource.Failure<*>,
        toolbarTitle: StringVO? = null
    ) = PlainContent(
        toolbarTitle = toolbarTitle ?: StringVO.Resource(R.string.section_help_center),
        content = listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(attr = R.attr.empty_state_tee_shirt),
                description = StringVO.Callback(errResource.getErrorData()::getUiDescription),
                retryButtonEnabled = true,
                retryButtonText = StringVO.Resource(R.string.action_retry)
            )
        )
    )

    /**
     * Uses a fixed not-found message instead of error data, and still offers retry.
     */
    fun mapContentNotFound(
        toolbarTitle: StringVO? = null
    ) = PlainContent(
        toolbarTitle = toolbarTitle ?: StringVO.Resource(R.string.section_help_center),
        content = listOf(
            ProblemStateVO(
                image = ImageVO.Attribute(attr = R.attr.empty_state_tee_shirt),
                description = StringVO.Resource(R.string.help_center_content_not_found),
                retryButtonEnabled = true,
                retryButtonText = StringVO.Resource(R.string.action_retry)
            )
        )
    )
}
