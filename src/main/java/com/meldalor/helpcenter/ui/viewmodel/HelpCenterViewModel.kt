/*
 * Drives the help center screen by combining the settings and category streams, getting a triple
 * of settings, categories and top-level posts states from a closure, and turning each triple into
 * a HelpCenterViewState written into viewState. The payload's target route decides what is built:
 * the top-level categories screen, a subcategory screen, or a single post found by alias or by an
 * id suffix in the last route segment. Category post lists are read from the cache before the
 * repository and written back after a successful load. Saved UI state, the user's root category
 * choice and the current article helper are mutable fields read by later calls, so a root
 * selection only shows on the next state rebuild.
 */
package com.meldalor.helpcenter.ui.viewmodel

import android.os.Parcelable
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmedor.rtparser.base.api.data.RTEntity
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.util.extensions.map
import com.meldalor.core.vo.StringVO
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Error
import com.meldalor.data.resource.Resource.Failure
import com.meldalor.data.resource.Resource.Loading
import com.meldalor.data.resource.Resource.Success
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.data.HelpCenterPayload
import com.meldalor.helpcenter.ui.viewmodel.helper.ArticleHelper
import com.meldalor.helpcenter.ui.viewmodel.helper.IArticleHelper
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.createSubcategoryState
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.createTopLevelCategoriesState
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.mapContentNotFound
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.mapError
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.mapFailure
import com.meldalor.helpcenter.ui.viewmodel.util.HelpCenterVMUtil.mapLoading
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo

/**
 * Builds on the rxSettings and rxCategories streams and the repository and cache held by
 * BaseHelpCenterViewModel; payload fixes the target route, anchor and toolbar title hint for the
 * view model's whole lifetime.
 */
class HelpCenterViewModel(
    private val payload: HelpCenterPayload,
    repository: IHelpCenterRepository,
    cache: IHelpCenterCache,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseHelpCenterViewModel(repository, cache, scopesProvider, schedulersProvider), IHelpCenterViewModel {

    /**
     * Every state produced by the init pipeline is published here, and toolbarTitle is derived
     * from it.
     */
    override val viewState: MutableLiveData<HelpCenterViewState> = MutableLiveData()

    /**
     * Follows viewState through the map extension with HelpCenterViewModelToolbarTitleClosure, so
     * it never has to be set on its own.
     */
    override val toolbarTitle: LiveData<StringVO> = viewState.map(HelpCenterViewModelToolbarTitleClosure)

    /**
     * Saved view state, handed out once by [popState].
     */
    private var state: SparseArray<Parcelable>? = null

    /**
     * Helper of the article that is currently shown.
     */
    internal var articleHelper: ArticleHelper? = null

    /**
     * Alias of the root category that was selected previously.
     */
    private var selectedRootCategoryAlias: String? = null

    init {
        // combineLatest emits only once both settings and categories have emitted, then again on
        // every change; switchMap drops the inner stream of the previous pair, so an older
        // top-level posts load cannot overwrite a newer one.
        val repositayState = Observables.combineLatest(rxSettings, rxCategories)
            // On [HelpCenterSettings] and [HelpCenterCategory] available.
            .switchMap(HelpCenterViewModelClosure(this))
            .observeOn(schedulersProvider.computationScheduler)

        // A second switchMap discards an in-flight createState stream, such as a pending post
        // fetch, when a newer triple arrives; viewState is the target of the subscription.
        subscribeTo(
            repositayState.switchMap { triple ->
                createState(
                    triple.first,
                    triple.second,
                    triple.third,
                    payload.targetRoute,
                    payload.targetAnchorId
                )
            },
            viewState
        )
    }

    /**
     * Overwrites any saved state that has not been popped yet.
     */
    override fun putState(state: SparseArray<Parcelable>) {
        this.state = state
    }

    /**
     * One-shot read: returns the saved state and clears it, so a second call returns null until
     * putState runs again.
     */
    override fun popState(): SparseArray<Parcelable>? = state?.also { state = null }

    /**
     * Order of the branches matters: content is built only when all three are Success; any Loading
     * then wins over errors; settings problems are reported before category problems, and Error
     * before Failure. Example: settings Error with categories Loading yields the loading state.
     */
    private fun createState(
        settingsState: Resource<HelpCenterSettings>,
        categoriesState: Resource<List<HelpCenterCategory>>,
        topLevelCompactPostsState: Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>,
        targetRoute: List<String>?,
        targetAnchorId: String?
    ): Observable<out HelpCenterViewState>  = when {
        settingsState is Success &&
            categoriesState is Success &&
            topLevelCompactPostsState is Success -> createState(
            settings = settingsState.data,
            categories = categoriesState.data,
            topLevelCompactPosts = topLevelCompactPostsState.data,
            targetRoute = targetRoute,
            targetAnchorId = targetAnchorId
        )

        settingsState is Loading ||
            categoriesState is Loading ||
            topLevelCompactPostsState is Loading ->
            Observable.just(mapLoading(payload.toolbarTitleHint))

        settingsState is Error -> Observable.just(mapError(settingsState, payload.toolbarTitleHint))

        categoriesState is Error ->  Observable.just(mapError(categoriesState, payload.toolbarTitleHint))

        settingsState is Failure -> Observable.just(mapFailure(settingsState, payload.toolbarTitleHint))

        categoriesState is Failure -> Observable.just(mapFailure(categoriesState, payload.toolbarTitleHint))

        else -> throw IllegalArgumentException(
            "Unsupported state: " +
                "settings is ${settingsState.javaClass.canonicalName}, " +
                "categories is ${categoriesState.javaClass.canonicalName}, " +
                "topLevelCompactPosts is ${topLevelCompactPostsState.javaClass.canonicalName}"
        )
    }

    /**
     * Null, empty or single-alias routes show the top-level categories; longer routes are resolved
     * against the category tree. Example: route [billing] shows the top level with billing
     * selected, while [billing, taxes] looks for child taxes under root billing.
     */
    private fun createState(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        topLevelCompactPosts: Map<String, Resource<List<HelpCenterPostCompact>>>,
        targetRoute: List<String>?,
        targetAnchorId: String?
    ): Observable<out HelpCenterViewState> {

        // < --- Process state for top-level categories screen --- >
        if (targetRoute.isNullOrEmpty() || targetRoute.size == 1) {
            // A root alias stored by notifyOnRootCategorySelected takes precedence over the
            // route's first alias, so the user's choice survives state rebuilds.
            val selectedRootCategory = selectedRootCategoryAlias ?: targetRoute?.firstOrNull()
            return Observable.just(
                createTopLevelCategoriesState(
                    settings,
                    categories,
                    selectedRootCategory,
                    topLevelCompactPosts,
                    false,
                    false
                )
            )
        } else {
            // < --- Process state for subcategory screen --- >

            // Last category on the route that has no child matching the next alias;
            // the target post is looked up among its posts.
            var lastExists: HelpCenterCategory? = null

            // The first alias must match a root category; otherwise content not found is shown and
            // the route is not walked.
            var lastAvailable: HelpCenterCategory? = categories.firstOrNull { it.alias == targetRoute.first() }
                ?: return Observable.just(mapContentNotFound(payload.toolbarTitleHint))

            // Walks down the category tree along the rest of the route.
            targetRoute.subList(1, targetRoute.size)
                .forEach { currentAlias ->
                    val currentCategory = lastAvailable?.children?.firstOrNull { it.alias == currentAlias }

                    // After the first alias with no matching child, lastAvailable becomes null and
                    // stays null, so lastExists keeps the deepest matched category. Example: route
                    // [a, b, guide-id42] with a→b existing but no child guide-id42 under b gives
                    // lastExists = b and lastAvailable = null.
                    if (lastAvailable !== null && currentCategory === null) {
                        lastExists = lastAvailable
                    }

                    lastAvailable = currentCategory
                }

            // The return inside also exits the whole function, so when lastExists is set the
            // remaining route is treated as a post inside that category and the code below is
            // skipped.
            lastExists?.also { lastExistsDef ->
                return fetchCompactPosts(lastExistsDef)
                    .flatMapObservable { compactPosts ->
                        /**
                         * Pattern to get postId from alias like this "vbuhgaluterskij-uchet-inostrannyh-
                         * lits-v-rossii-id9412290"
                         */
                        val pattern = "^.*-id(\\w+)$".toRegex()

                        // A post of lastExists matches by the id captured from the last segment
                        // or, when the segment has no -id suffix, by an equal routeFromRoot. If no
                        // post matches or the resource has no data but an id was captured, that id
                        // is loaded with the full target route; otherwise content not found is
                        // shown. Example: segment guide-id42 captures 42.
                        compactPosts.dataOrNull?.firstOrNull { post ->
                            targetRoute.lastOrNull()?.let { lastRoute ->
                                pattern.find(lastRoute)?.groups?.takeIf { it.size == 2 }
                                    ?.let { post.id == it[1]?.value } ?: (post.routeFromRoot == targetRoute)
                            } ?: (post.routeFromRoot == targetRoute)
                        }?.let { createState(it.id, lastExistsDef.routeFromRoot, targetAnchorId, settings) }
                            ?: (targetRoute.lastOrNull()?.let { pattern.find(it) }?.groups?.takeIf { it.size == 2 })
                            ?.let { createState(it[1]!!.value, targetRoute, targetAnchorId, settings) }
                            ?: Observable.just(mapContentNotFound(payload.toolbarTitleHint))
                    }

            }

            // Reached only when lastExists is null, meaning every alias matched a child, so
            // lastAvailable is the category at the end of the route.
            if (lastAvailable !== null) {
                return lastAvailable!!.createState(settings)
            } else {
                return Observable.just(mapContentNotFound(payload.toolbarTitleHint))
            }
        }
    }

    /**
     * A category with children shows them with an empty post list; a leaf category shows its
     * compact posts.
     */
    private fun HelpCenterCategory.createState(
        settings: HelpCenterSettings
    ): Observable<HelpCenterViewState> {
        if (children.isNotEmpty()) {
            return Observable.just(
                createSubcategoryState(this, settings, emptyList(), false, false)
            )
        }

        // Cached posts give an immediate state. On a cache miss the repository result is mapped to
        // a state, and its data, when present, is written to the cache after the success is
        // delivered, so the next visit skips the repository.
        return cache.compactPostsByCategoryId[id]
            ?.let {
                Observable.just(
                    createSubcategoryState(this, settings, it, false, false))
            }
            ?: repository.getCompactPostsByCategory(id, routeFromRoot)
                .doAfterSuccess { compactPosts ->
                    compactPosts.dataOrNull?.let { cache.writeCompactPostsByCategoryId(id, it) }
                }
                .map { compactPosts ->
                    when (compactPosts) {
                        is Success -> createSubcategoryState(
                            this,
                            settings,
                            compactPosts.data,
                            false,
                            false
                        )
                        is Resource.Loading -> mapLoading(payload.toolbarTitleHint)
                        is Resource.Error ->
                            mapError(compactPosts, payload.toolbarTitleHint)

                        is Resource.Failure ->
                            mapFailure(compactPosts, payload.toolbarTitleHint)
                    }
                }
                .toObservable()
    }

    /**
     * Loads the full post for targetPostId along the given route and turns the result into states
     * through HelpCenterViewModelCreateStateClosure5, which also receives settings and the target
     * anchor.
     */
    private fun createState(
        targetPostId: String,
        targetPostRouteFromRoot: List<String>,
        targetAnchorId: String?,
        settings: HelpCenterSettings
    ): Observable<HelpCenterViewState> =
        repository.getFullPostsByIDs(targetPostId, targetPostRouteFromRoot)
            .flatMapObservable(HelpCenterViewModelCreateStateClosure5(this, settings, targetAnchorId))

    override fun notifyOnRootCategorySelected(alias: String) {
        // Only stored here; it changes the screen the next time the top-level state is built.
        selectedRootCategoryAlias = alias
    }

    override fun notifyOnReviewSent() {
        // Does nothing when no article helper is set.
        articleHelper?.notifyOnReviewSent()
    }

    /**
     * Returns null while the current settings value holds no data, because the helper is built
     * from settings.
     */
    override fun createArticleHelper(content: List<RTEntity>): IArticleHelper? =
        rxSettings.value?.dataOrNull?.let {
            ArticleHelper.fromSimpleContent(content, it)
        }

    override fun rateArticle(articleHelper: IArticleHelper, isUseful: Boolean) {
        // Runs on the io scheduler and ignores both result and error; the subscription is added to
        // onClearDisposables, which ties it to that scope.
        articleHelper.rateArticle(repository, isUseful)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe({}, {})
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Null when no article helper is set; otherwise the helper's answer for the anchor.
     */
    override fun getScrollPositionByAnchorId(anchorId: String): Int? =
        articleHelper?.getScrollPositionByAnchorId(anchorId)
}
