/*
 * Loads help center settings, categories and per-category compact posts, taking each from the
 * cache when present and otherwise from the repository, and writes successful data back to the
 * cache. Settings and categories go into two behavior relays, which hold the latest Resource, and
 * each repository request first puts Loading into its relay. Construction fetches both, and
 * categories are requested again on every locale emission.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo

open class BaseHelpCenterViewModel(
    protected val repository: IHelpCenterRepository,
    protected val cache: IHelpCenterCache,
    protected val localeManager: ILocaleManager,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
) : BaseViewModel(scopesProvider, schedulersProvider) {

    /**
     * Both relays must be declared above the init block, because property initializers and init
     * run in declaration order; placed below it, they would still be null when fetchSettings
     * pushes into them.
     */
    protected val rxSettings = BehaviorRelay.create<Resource<HelpCenterSettings>>()
    protected val rxCategories = BehaviorRelay.create<Resource<List<HelpCenterCategory>>>()

    init {
        this.fetchSettings()
        this.fetchCategories()

        // Each emission calls requestCategories, not fetchCategories, so the cached categories are
        // bypassed and overwritten by the new reply.
        localeManager.rxLocale
            .subscribe {
                requestCategories()
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    protected fun fetchSettings() {
        val settings = cache.settings
        if (settings == null) {
            // Only a reply that carries data is cached; an error Resource still reaches rxSettings
            // but leaves the cache empty, so the next call asks the repository again.
            repository.getSettings()
                .subscribeOn(schedulersProvider.ioScheduler)
                .doOnSubscribe { rxSettings.accept(Resource.Loading()) }
                .doAfterSuccess { it.getDataOrNull()?.let(cache::writeSettings) }
                .subscribeTo(rxSettings)
        } else {
            rxSettings.accept(settings.wrapIntoResource())
        }
    }

    protected fun fetchCategories() {
        val categories = cache.categories
        if (categories == null) {
            requestCategories()
        } else {
            rxCategories.accept(categories.wrapIntoResource())
        }
    }

    protected fun requestCategories() {
        repository.getCategories()
            .subscribeOn(schedulersProvider.ioScheduler)
            .doOnSubscribe { rxCategories.accept(Resource.Loading()) }
            .doAfterSuccess { it.getDataOrNull()?.let(cache::writeCategories) }
            .subscribeTo(rxCategories)
    }

    /**
     * Resolves posts for leaf categories only and emits one map keyed by category id. For example,
     * with A an uncached leaf, B having children and C a cached leaf, A is requested, C comes from
     * the cache and the map holds A and C. No scheduler is set here, so the caller decides where
     * requests run.
     */
    internal fun fetchTopLevelCompactPosts(categories: List<HelpCenterCategory>): Observable<Map<String, Resource<List<HelpCenterPostCompact>>>> =
        categories
            .filter { it.children.isEmpty() }
            .map { category ->
                val cachedPosts = cache.compactPostsByCategoryId[category.id]
                // An empty cached list counts as missing, so that category is requested again.
                val compactPosts = if (cachedPosts.isNullOrEmpty()) {
                    repository.getCompactPostsByCategory(category.id, category.routeFromRoot)
                } else {
                    Single.just(cachedPosts.wrapIntoResource())
                }
                compactPosts.map { category.id to it }
            }
            .takeIf { it.isNotEmpty() }
            ?.let {
                // Zip runs only when at least one leaf exists; otherwise the fallback emits a
                // single empty map.
                Single
                    .zip(it) { posts -> posts.map { it as Pair<String, Resource<List<HelpCenterPostCompact>>> } }
                    .map<Map<String, Resource<List<HelpCenterPostCompact>>>> { results ->
                        val totalResult = hashMapOf<String, Resource<List<HelpCenterPostCompact>>>()

                        // Every entry with data is written to the cache, including ones just read
                        // from it; failed entries stay in the map without touching the cache.
                        results.forEach { (categoryId, categoryPostsResource) ->
                            totalResult[categoryId] = categoryPostsResource

                            categoryPostsResource
                                .getDataOrNull()
                                ?.let { categoryPosts ->
                                    cache.writeCompactPostsByCategoryId(categoryId, categoryPosts)
                                }
                        }

                        totalResult
                    }
                    .toObservable()
            }
            ?: Observable.just(emptyMap())

    /**
     * Uses the same cache rule for one category, but only repository replies are written back.
     */
    protected fun fetchCompactPosts(category: HelpCenterCategory): Single<Resource<List<HelpCenterPostCompact>>> {
        return cache.compactPostsByCategoryId[category.id]
            ?.takeIf { it.isNotEmpty() }
            ?.let { Single.just(it.wrapIntoResource()) }
            ?: repository
                .getCompactPostsByCategory(category.id, category.routeFromRoot)
                .doAfterSuccess {
                    it.getDataOrNull()?.let { categoryPosts ->
                        cache.writeCompactPostsByCategoryId(category.id, categoryPosts)
                    }
                }
    }

    protected fun clearCache() {
        cache.clearCache()
    }
}
