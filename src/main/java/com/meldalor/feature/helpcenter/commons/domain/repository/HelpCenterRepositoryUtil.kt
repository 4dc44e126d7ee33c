/*
 * Converts network DTOs from the help center into domain models: settings, a category tree,
 * compact post lists and full posts. mapCategories builds the tree first, and
 * mapPostsCompactWithCategories then flattens it so that each post can inherit its category's
 * routeFromRoot. A route is a list of path segments: category aliases from the root down, then a
 * post segment of the form alias-id plus the post id. The object holds no state, so its methods
 * can be called in any order.
 */
package com.meldalor.feature.helpcenter.commons.domain.repository

import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterCategoryDTO
import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterPostDTO
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSettingsDataResponse
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFragment
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.model.HelpCenterSortType

internal object HelpCenterRepositoryUtil {

    /**
     * Fills in defaults when the response omits related-posts data: related posts are hidden, the
     * caption is null and the maximum count is 3.
     */
    fun mapSettings(response: HelpCenterSettingsDataResponse) = HelpCenterSettings(
        showFeedback = response.isShowFeedback,
        showViewPostsCount = response.isShowViewPostsCount,
        postsSortType = when (response.postsSortOrder) {
            // Both 0 and any unrecognised value map to DEFAULT; only 1 selects POPULARITY.
            0 -> HelpCenterSortType.DEFAULT
            1 -> HelpCenterSortType.POPULARITY
            else -> HelpCenterSortType.DEFAULT
        },
        showRelatedPosts = response.relatedPosts?.isShowRelatedPosts ?: false,
        relatedPostsCaption = response.relatedPosts?.caption,
        relatedMaxCount = response.relatedPosts?.maxCount ?: 3,
        alphabet = response.dictionary
    )

    fun mapCategories(items: List<HelpCenterCategoryDTO>): List<HelpCenterCategory> {
        // Top-level categories have a null parent, so they are grouped under the null key.
        val categoriesByParent = items.groupBy { it.parent }

        // Passing a null parent looks up the null key, so the tree starts from the root
        // categories.
        return extractChildren(parentCategory = null, categoriesByParent = categoriesByParent, routeFromRoot = emptyList())
    }

    /**
     * Builds children recursively, adding each alias to the route. For example, a root with alias
     * "faq", a child with a null alias and a grandchild with alias "pay" give the grandchild the
     * route ["faq","pay"]. Categories whose parent id matches no category are never reached and
     * are left out.
     */
    private fun extractChildren(
        parentCategory: HelpCenterCategoryDTO?,
        categoriesByParent: Map<String?, List<HelpCenterCategoryDTO>>,
        routeFromRoot: List<String>
    ): List<HelpCenterCategory> =
        categoriesByParent[parentCategory?.id]?.map { category ->
            val currentRouteFromRoot = routeFromRoot + listOfNotNull(category.alias)
            HelpCenterCategory(
                id = category.id,
                alias = category.alias,
                routeFromRoot = currentRouteFromRoot,
                children = extractChildren(category, categoriesByParent, currentRouteFromRoot),
                caption = category.caption,
                description = category.description,
                sortOrder = category.sortOrder
            )
        }.orEmpty()

    fun mapPostsCompactWithCategories(
        items: List<HelpCenterPostDTO>,
        categories: List<HelpCenterCategory>
    ): List<HelpCenterPostCompact> {
        // Walks the tree depth-first, putting each parent before its children, so every category
        // can be matched by id.
        val flattenedCategories = flattenCategoriesAndTheirChildren(categories)

        // Each post takes the first category whose id matches its category. A post with no match
        // is dropped.
        return items.flatMap { post ->
            flattenedCategories.find { it.id == post.category }
                ?.let { mapPostsCompactWithRouteFromRoot(listOf(post), it.routeFromRoot) }
                ?: listOf()
        }
    }

    private fun flattenCategoriesAndTheirChildren(
        categories: List<HelpCenterCategory>
    ): List<HelpCenterCategory> = buildList {
        categories.forEach { category ->
            if (category.children.isEmpty()) {
                add(category)
            } else {
                addAll(listOf(category) + flattenCategoriesAndTheirChildren(category.children))
            }
        }
    }

    /**
     * Keeps only posts that are published and not hidden in the menu, and drops any kind other
     * than "article" or "dictionary". A post with alias "refund" and id 42 adds the segment
     * "refund-id42". Dictionary posts must have a shortName; otherwise the !! throws.
     */
    fun mapPostsCompactWithRouteFromRoot(
        items: List<HelpCenterPostDTO>,
        routeFromRoot: List<String>
    ): List<HelpCenterPostCompact> = items
        .filter { it.isPublished && !it.hideInMenu }
        .mapNotNull { post ->
            when (post.kind) {
                "article" -> HelpCenterPostCompact.Article(
                    id = post.id,
                    viewCount = post.viewCount,
                    routeFromRoot = routeFromRoot + "${post.alias}-id${post.id}",
                    fragments = extractFragments(post),
                    caption = post.caption,
                    sortOrder = post.sortOrder,
                )
                "dictionary" -> HelpCenterPostCompact.Term(
                    id = post.id,
                    viewCount = post.viewCount,
                    routeFromRoot = routeFromRoot + "${post.alias}-id${post.id}",
                    fragments = extractFragments(post),
                    term = post.caption,
                    definition = post.shortName!!,
                )
                else -> null
            }
        }

    /**
     * Returns null when the post has no found fragments. Fragments with null text are skipped, and
     * so are markers missing either the start or the end. The rest become (start, end) pairs.
     */
    private fun extractFragments(post: HelpCenterPostDTO) =
        post.foundFragments?.mapNotNull { foundFragment ->
            HelpCenterPostFragment(
                field = foundFragment.field,
                fragment = foundFragment.fragment ?: return@mapNotNull null,
                markers = foundFragment.markers.mapNotNull { marker ->
                    val start = marker.markerStart ?: return@mapNotNull null
                    val end = marker.markerEnd ?: return@mapNotNull null
                    start to end
                }
            )
        }

    /**
     * Unlike the compact mapping, this keeps every post, including hidden ones. requireNotNull
     * throws IllegalArgumentException when visualEditorData is null.
     */
    fun mapPostsFull(
        items: List<HelpCenterPostDTO>,
        routeFromRoot: List<String>,
    ): List<HelpCenterPostFull> = items.map { post ->
        HelpCenterPostFull(
            id = post.id,
            caption = post.caption,
            hideInMenu = post.hideInMenu,
            termDefinition = post.shortName,
            visualEditorData = requireNotNull(post.visualEditorData),
            sortOrder = post.sortOrder,
            routeFromRoot = routeFromRoot + "${post.alias}-id${post.id}",
        )
    }

}
