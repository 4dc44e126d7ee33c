/*
 * Builds the help center screen's view state from settings, categories and per-category posts, and
 * picks a category list, a category page or an article page from the payload's target route. The
 * init block combines the settings and categories streams, loads top-level posts through
 * ResourceUtil, and then switches to one of four createState overloads on the computation
 * scheduler, publishing each result into viewState. Each content state is rebuilt on every
 * rxFooterState emission, so footer changes re-emit the screen. The article overload stores the
 * ArticleHelper it builds, and notifyOnReviewSent and getScrollPositionByAnchorId use that helper.
 * putState and popState hold a saved view state that can be read once.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import android.os.Parcelable
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.rtparser.base.api.data.RTEntity
import com.meldalor.android.extension.map
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.instanceOrNull
import com.meldalor.feature.helpcenter.commons.ui.ArticleHelper
import com.meldalor.feature.helpcenter.commons.ui.IArticleHelper
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.viewmodel.util.HelpCenterVMUtil
import com.meldalor.feature.helpcenter.impl.viewmodel.util.ResourceUtil
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.helpcenter.api.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.api.ui.data.HelpCenterPayload
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class HelpCenterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    repository: IHelpCenterRepository,
    cache: IHelpCenterCache,
    localeManager: ILocaleManager,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val footerVMDelegate: IFooterVMDelegate
) : BaseHelpCenterViewModel(repository, cache, localeManager, scopesProvider, schedulersProvider),
    IHelpCenterViewModel, IFooterVMDelegate by footerVMDelegate {

    /**
     * Read once at construction under the key "payload". If it is absent, the view model cannot be
     * created and UninitializedPropertyAccessException is thrown.
     */
    private val payload: HelpCenterPayload = savedStateHandle.get<HelpCenterPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${HelpCenterPayload::class.java.canonicalName} missing")

    override val viewState = MutableLiveData<HelpCenterViewState>()

    /**
     * Recomputed from each viewState emission, so the title follows whichever branch of
     * createState produced the latest state.
     */
    override val toolbarTitle: LiveData<IStringVO> = viewState.map { state ->
        state.toolbarTitle
    }

    /**
     * Set only by notifyOnRootCategorySelected. When the top-level state is rebuilt, this value
     * takes precedence over the first element of the target route.
     */
    private var selectedRootCategoryAlias: String? = null

    /**
     * Replaced each time an article state is built and stays null until then. Calls that forward
     * to it do nothing, or return null, before the first article loads.
     */
    private var articleHelper: ArticleHelper? = null

    /**
     * Holds at most one saved view hierarchy. popState hands it out and clears it.
     */
    private var state: SparseArray<Parcelable>? = null

    init {
        // Runs before the streams below are subscribed, so the screen name is set before any state
        // is emitted.
        setScreen(payload.screenName)

        // distinctUntilChanged calls clearCache only when the locale actually changes, not on
        // repeated emissions of the same locale. The subscription is disposed with the view
        // model's clear scope.
        localeManager.rxLocale
            .distinctUntilChanged()
            .subscribe {
                clearCache()
            }.addTo(scopesProvider.onClearDisposables)

        // combineLatest waits until both settings and categories have emitted. Each new pair
        // cancels the previous posts load and state build through switchMap, so a stale result
        // cannot overwrite a newer one.
        Observables
            .combineLatest(rxSettings, rxCategories)
            .switchMap { (settingsRes, categoriesRes) ->
                ResourceUtil
                    .combineResources(settingsRes, categoriesRes, HelpCenterViewModelPostsLoader(this@HelpCenterViewModel))
                    .map { topLevelCompactPosts ->
                        Triple(settingsRes, categoriesRes, topLevelCompactPosts)
                    }
            }.observeOn(schedulersProvider.computationScheduler)
            .switchMap { (settingsRes, categoriesRes, topLevelCompactPosts) ->
                createState(
                    settingsRes,
                    categoriesRes,
                    topLevelCompactPosts,
                    payload.targetRoute,
                    payload.targetAnchorId
                )
            }.subscribeTo(viewState)
    }

    /**
     * Overwrites any earlier saved state without merging.
     */
    override fun putState(state: SparseArray<Parcelable>?) {
        this.state = state
    }

    /**
     * A second call returns null until putState is called again.
     */
    override fun popState(): SparseArray<Parcelable>? {
        val state = this.state
        this.state = null
        return state
    }

    /**
     * Maps the three resources to a state by precedence. If all three are Success, content is
     * built. If none is Loading, errors are checked in fixed order: settings Error, categories
     * Error, settings Failure, categories Failure. In every other case a loading state is shown.
     * For example, settings Success, categories Error and posts Success produce the categories
     * error.
     */
    @SuppressWarnings("ComplexMethod")
    private fun createState(
        settingsRes: Resource<HelpCenterSettings>,
        categoriesRes: Resource<List<HelpCenterCategory>>,
        topLevelCompactPostsRes: Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>,
        targetRoute: List<String>?,
        targetAnchorId: String?
    ): Observable<out HelpCenterViewState> =
        when {
            settingsRes is Resource.Success &&
                    categoriesRes is Resource.Success &&
                    topLevelCompactPostsRes is Resource.Success ->
                createState(
                    settingsRes.data,
                    categoriesRes.data,
                    topLevelCompactPostsRes.data,
                    targetRoute,
                    targetAnchorId
                )
            // Reached only when no resource is loading. If neither settings nor categories carries
            // an error or failure here, for example when only the posts resource is an Error, the
            // inner else throws IllegalArgumentException and the stream terminates with that
            // error.
            settingsRes !is Resource.Loading &&
                    categoriesRes !is Resource.Loading &&
                    topLevelCompactPostsRes !is Resource.Loading ->
                when {
                    settingsRes is Resource.Error -> Observable.just(
                        HelpCenterVMUtil.mapError(settingsRes, payload.toolbarTitleHint)
                    )
                    categoriesRes is Resource.Error -> Observable.just(
                        HelpCenterVMUtil.mapError(categoriesRes, payload.toolbarTitleHint)
                    )
                    settingsRes is Resource.Failure -> Observable.just(
                        HelpCenterVMUtil.mapFailure(settingsRes, payload.toolbarTitleHint)
                    )
                    categoriesRes is Resource.Failure -> Observable.just(
                        HelpCenterVMUtil.mapFailure(categoriesRes, payload.toolbarTitleHint)
                    )
                    else -> throw IllegalArgumentException(
                        "Unsupported state: settings is ${settingsRes::class.java.canonicalName}, " +
                                "categories is ${categoriesRes::class.java.canonicalName}, " +
                                "topLevelCompactPosts is ${topLevelCompactPostsRes::class.java.canonicalName}"
                    )
                }
            else -> Observable.just(HelpCenterVMUtil.mapLoading(payload.toolbarTitleHint))
    }

    /**
     * Chooses one of three paths. A target route of two or more aliases walks the category tree.
     * shouldOpenArticleById opens an article directly. Otherwise the top-level category list is
     * shown. A single-element route never walks the tree and falls through to one of the last two
     * paths.
     */
    @SuppressWarnings("NestedBlockDepth")
    private fun createState(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>,
        topLevelCompactPosts: Map<String, Resource<List<HelpCenterPostCompact>>>,
        targetRoute: List<String>?,
        targetAnchorId: String?
    ): Observable<out HelpCenterViewState> {
        return if (!targetRoute.isNullOrEmpty() && targetRoute.size != 1) {
            // The first alias must name a root category; if none matches, the method returns
            // content-not-found immediately.
            var targetCategory: HelpCenterCategory? = categories.find { it.alias == targetRoute.first() }
                ?: return Observable.just(HelpCenterVMUtil.mapContentNotFound(payload.toolbarTitleHint))
            var lastParentCategory: HelpCenterCategory? = null

            // Trace for the route ["a", "b", "x-id42"]. Alias b is a child of a, so targetCategory
            // becomes b. Then x-id42 is not a child of b, so lastParentCategory becomes b and
            // targetCategory becomes null. Later iterations start from null and leave
            // lastParentCategory unchanged, so it records the first miss.
            for (alias in targetRoute.subList(1, targetRoute.size)) {
                val currentCategory = targetCategory
                val foundCategory = currentCategory?.children?.find { it.alias == alias }
                // Если дочерняя категория не найдена, остаток роута указывает на статью в текущей категории.
                if (currentCategory != null && foundCategory == null) {
                    lastParentCategory = currentCategory
                }
                targetCategory = foundCategory
            }

            when {
                // The route ends in something that is not a category, so it is treated as a post
                // inside lastParentCategory.
                lastParentCategory != null -> {
                    fetchCompactPosts(lastParentCategory!!).flatMapObservable { postsRes ->
                        val matchRegex = Regex("^.*-id(\\w+)$")

                        // If the last route element ends in "-id" followed by word characters, the
                        // captured suffix is compared with post ids. For example, "x-id42" matches
                        // the post with id "42". Without that suffix, a post matches when its
                        // routeFromRoot equals the whole target route.
                        val lastSpecifiedId = postsRes.getDataOrNull()?.find { post ->
                            val matchResult = targetRoute.lastOrNull()?.let { currentRouteName ->
                                matchRegex.find(currentRouteName)?.groups?.let { matchResults ->
                                    if (matchResults.size == 2) {
                                        post.id == matchResults[1]?.value
                                    } else {
                                        post.routeFromRoot == targetRoute
                                    }
                                }
                            } ?: (post.routeFromRoot == targetRoute)

                            matchResult
                        }

                        // No listed post matched. An id suffix in the last element still opens
                        // that id directly, with the full target route as its route. Otherwise
                        // content-not-found is returned.
                        if (lastSpecifiedId == null) {
                            val matchResult =
                                targetRoute.lastOrNull()?.let { currentRouteName ->
                                    matchRegex.find(currentRouteName)?.groups?.let { matchResults ->
                                        if (matchResults.size == 2) {
                                            val lastItem = matchResults[1]!!.value
                                            createState(lastItem, targetRoute, targetAnchorId, settings)
                                        } else {
                                            Observable.just(HelpCenterVMUtil.mapContentNotFound(payload.toolbarTitleHint))
                                        }
                                    }
                                }
                                    ?: Observable.just(HelpCenterVMUtil.mapContentNotFound(payload.toolbarTitleHint))
                            matchResult
                        } else {
                            // The post is loaded with the parent category's routeFromRoot rather
                            // than the requested route.
                            createState(
                                targetPostId = lastSpecifiedId.id,
                                targetPostRouteFromRoot = lastParentCategory!!.routeFromRoot,
                                targetAnchorId = targetAnchorId,
                                settings = settings
                            )
                        }
                    }
                }
                // Every alias resolved to a category, so that category's page is shown.
                targetCategory != null -> createState(
                    targetCategory = targetCategory!!,
                    settings = settings
                )
                else -> {
                    // Reached when a lookup failed before any category could be recorded as the
                    // parent.
                    Observable.just(HelpCenterVMUtil.mapContentNotFound(payload.toolbarTitleHint))
                }
            }
        } else if (payload.shouldOpenArticleById) {
            // The first route element is used as the post id. If the route is null, the id and the
            // route passed on fall back to empty values.
            val postIdMatch = targetRoute?.firstOrNull()
            val targetPostId = postIdMatch ?: ""
            val targetPostRoute = targetRoute ?: emptyList()
            createState(
                targetPostId = targetPostId,
                targetPostRouteFromRoot = targetPostRoute,
                targetAnchorId = targetAnchorId,
                settings = settings
            )
        } else {
            // Rebuilt on every footer emission. A root category the user selected wins over the
            // route's first alias, so the chosen tab survives rebuilds.
            rxFooterState.map { footerState ->
                val selectedCategoryAlias = selectedRootCategoryAlias ?: targetRoute?.firstOrNull()
                HelpCenterVMUtil.createTopLevelCategoriesState(
                    settings = settings,
                    categories = categories,
                    defaultCategoryAlias = selectedCategoryAlias,
                    postsResByCategoryId = topLevelCompactPosts,
                    shouldHideDictionaryHeaders = false,
                    asSearchResult = false,
                    footerState = footerState
                )
            }
        }
    }

    /**
     * Only a leaf category, one without children, shows posts. It uses the cached list for its id
     * when present, and otherwise fetches the posts from the repository. A category with children
     * is shown with an empty post list.
     */
    @SuppressWarnings("NestedBlockDepth", "TooGenericExceptionCaught")
    private fun createState(
        targetCategory: HelpCenterCategory,
        settings: HelpCenterSettings
    ): Observable<HelpCenterViewState> {
        return if (targetCategory.children.isEmpty()) {
            // On a cache hit the repository is not called at all.
            cache.compactPostsByCategoryId[targetCategory.id]?.let { cachedList ->
                rxFooterState.map { footerState ->
                    HelpCenterVMUtil.createSubcategoryState(
                        category = targetCategory,
                        settings = settings,
                        posts = cachedList,
                        shouldHideDictionaryHeaders = false,
                        asSearchResult = false,
                        footerState = footerState
                    )
                }
            } ?: repository.getCompactPostsByCategory(
                id = targetCategory.id,
                routeFromRoot = targetCategory.routeFromRoot
            ).doAfterSuccess { postsRes ->
                postsRes.getDataOrNull()?.also { cache.writeCompactPostsByCategoryId(targetCategory.id, it) }
            }.flatMapObservable { postsRes ->
                rxFooterState.map { footerState ->
                    when (postsRes) {
                        is Resource.Success -> {
                            // Successful fetches have already been written to the cache by
                            // doAfterSuccess, so later visits to the same category take the cached
                            // branch.
                            HelpCenterVMUtil.createSubcategoryState(
                                category = targetCategory,
                                settings = settings,
                                posts = postsRes.data,
                                shouldHideDictionaryHeaders = false,
                                asSearchResult = false,
                                footerState = footerState
                            )
                        }
                        is Resource.Loading -> HelpCenterVMUtil.mapLoading(payload.toolbarTitleHint)
                        is Resource.Error -> HelpCenterVMUtil.mapError(postsRes, payload.toolbarTitleHint)
                        is Resource.Failure -> HelpCenterVMUtil.mapFailure(postsRes, payload.toolbarTitleHint)
                    }
                }
            }
        } else {
            // Subcategories are rendered by createSubcategoryState from the category itself, so no
            // posts are fetched here.
            rxFooterState.map { footerState ->
                HelpCenterVMUtil.createSubcategoryState(
                    category = targetCategory,
                    settings = settings,
                    posts = emptyList(),
                    shouldHideDictionaryHeaders = false,
                    asSearchResult = false,
                    footerState = footerState
                )
            }
        }
    }

    /**
     * Loads the full post, then whether feedback exists, then builds an ArticleHelper on each
     * footer emission and switches to its own view state stream. Non-success results use the
     * article title string resource instead of the payload's toolbar hint.
     */
    private fun createState(
        targetPostId: String,
        targetPostRouteFromRoot: List<String>,
        targetAnchorId: String?,
        settings: HelpCenterSettings
    ): Observable<HelpCenterViewState> {
        return repository.getFullPostsByIDs(targetPostId, targetPostRouteFromRoot)
            .flatMapObservable { fullPostRes ->
                when (fullPostRes) {
                    is Resource.Success -> {
                        // Only the first returned post is shown. An empty success list makes
                        // first() throw NoSuchElementException.
                        val fullPost = fullPostRes.data.first()
                        // If the feedback result yields no value through instanceOrNull,
                        // feedbackExists defaults to true.
                        repository.feedbackExists(fullPost.id)
                            .flatMapObservable { feedbackExistsRes ->
                                rxFooterState.switchMap { footerState ->
                                    ArticleHelper.fromFullPost(
                                        fullPost = fullPost,
                                        feedbackExists = feedbackExistsRes.instanceOrNull ?: true,
                                        settings = settings,
                                        targetAnchorId = targetAnchorId,
                                        footerState = footerState
                                    ).also { articleHelper = it }.rxViewState
                                }
                            }
                    }
                    is Resource.Loading ->
                        Observable.just(
                            HelpCenterVMUtil.mapLoading(IStringVO.Resource(R.string.help_center_article_title))
                        )
                    is Resource.Error -> Observable.just(
                        HelpCenterVMUtil.mapError(
                            fullPostRes,
                            IStringVO.Resource(R.string.help_center_article_title)
                        )
                    )
                    is Resource.Failure -> Observable.just(
                        HelpCenterVMUtil.mapFailure(
                            fullPostRes,
                            IStringVO.Resource(R.string.help_center_article_title)
                        )
                    )
                }
            }
    }

    /**
     * Only stored. It takes effect the next time the top-level state is rebuilt, such as on a
     * footer emission.
     */
    override fun notifyOnRootCategorySelected(alias: String) {
        selectedRootCategoryAlias = alias
    }

    /**
     * Ignored when no article has been loaded yet.
     */
    override fun notifyOnReviewSent() {
        articleHelper?.notifyOnReviewSent()
    }

    /**
     * Returns null until the settings stream holds a successful value. If footerState has no
     * value, FooterState.Disabled is used.
     */
    override fun createArticleHelper(content: List<RTEntity>): IArticleHelper? =
        rxSettings
            .value
            ?.getDataOrNull()
            ?.let { ArticleHelper.fromSimpleContent(content, it, footerState.value ?: FooterState.Disabled) }

    /**
     * Runs on the io scheduler. The result is discarded, and the subscription is disposed when the
     * view model is cleared.
     */
    override fun rateArticle(articleHelper: IArticleHelper, isUseful: Boolean) {
        articleHelper.rateArticle(repository, isUseful)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Returns null when no article helper exists.
     */
    override fun getScrollPositionByAnchorId(anchorId: String): Int? = articleHelper?.getScrollPositionByAnchorId(anchorId)
}
