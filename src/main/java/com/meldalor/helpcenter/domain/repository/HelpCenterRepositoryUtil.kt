/*
 * Converts help-center API DTOs into domain models. Categories arrive as a flat list with parent
 * ids, and mapCategories rebuilds them into a tree in which each node carries its route of aliases
 * from the root. The post mappers append an alias-plus-id segment to such a route.
 * mapPostsCompactWithCategories flattens the tree to look up each post's category route.
 */
package com.meldalor.helpcenter.domain.repository

import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterPostFragment
import com.meldalor.helpcenter.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.model.HelpCenterSortType
import com.meldalor.sdk.helpcenter.response.category.HelpCenterCategoryDTO
import com.meldalor.sdk.helpcenter.response.postsbycategory.HelpCenterPostDTO
import com.meldalor.sdk.helpcenter.response.settings.HelpCenterSettingsDataResponse

object HelpCenterRepositoryUtil {

    /**
     * A missing relatedPosts block turns related posts off, leaves the caption null and sets the
     * max count to 3.
     */
    fun mapSettings(response: HelpCenterSettingsDataResponse): HelpCenterSettings {
        return HelpCenterSettings(
            response.isShowFeedback,
            response.isShowViewPostsCount,
            when (response.postsSortOrder) {
                0 -> HelpCenterSortType.DEFAULT
                1 -> HelpCenterSortType.POPULARITY
                else -> HelpCenterSortType.DEFAULT // fallback if sortic's type from API doesn't match enum's values
            },
            response.relatedPosts?.isShowRelatedPosts ?: false,
            response.relatedPosts?.caption,
            response.relatedPosts?.maxCount ?: 3,
            response.dictionary
        )
    }

    fun mapCategories(items: List<HelpCenterCategoryDTO>): List<HelpCenterCategory> {
        // Keyed by parent id, with top-level categories under the null key; each list keeps the
        // input order.
        val categoriesByParent: MutableMap<String?, MutableList<HelpCenterCategoryDTO>> = mutableMapOf()
        for (category in items) {
            categoriesByParent.getOrPut(category.parent) { mutableListOf() }.add(category)
        }
        // Starting from the null parent makes the roots those categories whose parent is null. A
        // category whose parent id matches no item's id is never reached, so it is dropped.
        return extractChildren(null, categoriesByParent, emptyList())
    }

    private fun extractChildren(
        parentCategory: HelpCenterCategoryDTO?,
        categoriesByParent: Map<String?, List<HelpCenterCategoryDTO>>,
        routeFromRoot: List<String>
    ): List<HelpCenterCategory> {
        // No entry for this id means a leaf, which gets an empty children list. Example: root A
        // with alias "a" and child B with alias "b" give B the route [a, b]. A null alias adds no
        // segment.
        return categoriesByParent[parentCategory?.id]?.map { category ->
            val currentRouteFromRoot = routeFromRoot + listOfNotNull(category.alias)
            HelpCenterCategory(
                category.id,
                category.alias,
                currentRouteFromRoot,
                extractChildren(category, categoriesByParent, currentRouteFromRoot),
                category.caption,
                category.description,
                category.sortOrder
            )
        } ?: emptyList()
    }

    fun mapPostsCompactWithCategories(
        items: List<HelpCenterPostDTO>,
        categories: List<HelpCenterCategory>
    ): List<HelpCenterPostCompact> {
        // Flattening lets a post's category be matched at any depth of the tree.
        val categoriesTree = flattenCategoriesAndTheirChildren(categories)
        return mutableListOf<HelpCenterPostCompact>().apply {
            items.forEach { post ->
                val category = categoriesTree.find { category -> category.id == post.category }
                run {
                    if(category != null) {
                        addAll(mapPostsCompactWithRouteFromRoot(listOf(post), category.routeFromRoot))
                    } else {
                        emptyList<Any>()
                    }
                }
            }
        }
    }

    /**
     * Pre-order: each category comes before its descendants. For example, A with leaf children B
     * and C gives [A, B, C].
     */
    private fun flattenCategoriesAndTheirChildren(categories: List<HelpCenterCategory>): List<HelpCenterCategory> {
        val result = mutableListOf<HelpCenterCategory>()

        categories.forEach { category ->
            result += if (category.children.isEmpty()) {
                listOf(category)
            } else {
                listOf(category) + flattenCategoriesAndTheirChildren(category.children)
            }
        }

        return result
    }

    /**
     * Keeps only published posts of kind "article" or "dictionary" and drops the rest. Each route
     * ends with the alias plus "-id" and the id, so alias "faq" with id 12 adds "faq-id12". A
     * dictionary post with a null shortName throws on the !! operator.
     */
    fun mapPostsCompactWithRouteFromRoot(
        items: List<HelpCenterPostDTO>,
        routeFromRoot: List<String>
    ): List<HelpCenterPostCompact> {
        return items.filter { post -> post.isPublished }.mapNotNull { post ->
            when (post.kind) {
                "article" -> HelpCenterPostCompact.Article(
                    post.id,
                    post.viewCount,
                    routeFromRoot + post.alias.plus("-id${post.id}"),
                    extractFragments(post),
                    post.caption,
                    post.sortOrder
                )
                "dictionary" -> HelpCenterPostCompact.Term(
                    post.id,
                    post.viewCount,
                    routeFromRoot + post.alias.plus("-id${post.id}"),
                    extractFragments(post),
                    post.caption,
                    post.shortName!!
                )
                else -> null
            }
        }
    }

    /**
     * Returns null when the post has no foundFragments. Fragments with null text are dropped, as
     * are markers missing either end, and the remaining markers become start/end pairs.
     */
    private fun extractFragments(post: HelpCenterPostDTO): List<HelpCenterPostFragment>? {
        return post.foundFragments?.mapNotNull { fragment ->
            run {
                if (fragment.fragment == null) {
                    null
                } else {
                    HelpCenterPostFragment(
                        fragment.field,
                        fragment.fragment,
                        fragment.markers.mapNotNull { marker ->
                            run {
                                if (marker.markerStart == null || marker.markerEnd == null) {
                                    null
                                } else {
                                    Pair(marker.markerStart, marker.markerEnd)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Unlike the compact mapper, this does no filtering by published state or kind. A null
     * visualEditorData makes requireNotNull throw IllegalArgumentException.
     */
    fun mapPostsFull(items: List<HelpCenterPostDTO>, routeFromRoot: List<String>): List<HelpCenterPostFull> {
        return items.map { post ->
            HelpCenterPostFull(
                post.id,
                post.caption,
                post.shortName,
                requireNotNull(post.visualEditorData),
                post.sortOrder,
                routeFromRoot + post.alias.plus("-id${post.id}")
            )
        }
    }
}
