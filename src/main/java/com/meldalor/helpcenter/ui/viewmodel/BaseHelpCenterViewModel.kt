package com.meldalor.helpcenter.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.helpcenter.domain.cache.IHelpCenterCache
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.utils.wrapIntoResource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

open class BaseHelpCenterViewModel(
    protected val repository: IHelpCenterRepository,
    protected val cache: IHelpCenterCache,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
): BaseViewModel(
    scopesProvider = scopesProvider,
    schedulersProvider = schedulersProvider
) {
    protected val rxSettings: BehaviorRelay<Resource<HelpCenterSettings>> = BehaviorRelay.create()
    protected val rxCategories: BehaviorRelay<Resource<List<HelpCenterCategory>>> = BehaviorRelay.create()

    /**
     * Both loads start from construction, so subclasses can read rxSettings and rxCategories
     * without triggering them.
     */
    init {
        fetchSettings()
        fetchCategories()
    }

    /**
     * Получение настроек хелпцентры
     */
    protected fun fetchSettings() {
        // A cached value skips the network and is pushed straight into the relay; Loading is
        // emitted only when a request is actually made.
        val settings = cache.getSettings()
        if (settings == null) {
            repository.getSettings()
                // Выполняться перейдет на переданый шедуллер.
                .subscribeOn(schedulersProvider.ioScheduler)
                // Помечаем что данные запрашиваются
                .doOnSubscribe { rxSettings.accept(Resource.Loading()) }
                // Запоминаем данные
                .doAfterSuccess { resource -> resource.dataOrNull?.let { cache.writeSettings(it) } }
                // Настраиваем получение результатов
                .subscribeTo(rxSettings)
        } else {
            rxSettings.accept(settings.wrapIntoResource())
        }
    }

    /**
     * Получение списка категорий хелпцентры
     */
    protected fun fetchCategories() {
        // Same cache-first rule as fetchSettings: a cached list goes straight into the relay,
        // otherwise the repository is asked and only successful data is written back.
        val categories = cache.getCategories()
        if (categories == null) {
            repository.getCategories()
                // Выполняться перейдет на переданый шедуллер.
                .subscribeOn(schedulersProvider.ioScheduler)
                // Помечаем что данные запрашиваются
                .doOnSubscribe { rxCategories.accept(Resource.Loading()) }
                // Запоминаем данные
                .doAfterSuccess { resource -> resource.dataOrNull?.let { cache.writeCategories(it) } }
                // Настраиваем получение результатов
                .subscribeTo(rxCategories)
        } else {
            rxCategories.accept(categories.wrapIntoResource())
        }
    }

    /**
     * Получает компактные представления постов для переданных категорий,
     * у которых нет дочерей категорий.
     * При получении, пишет в кеш всех категорий.
     *
     * @See fetchCompactPosts()
     * @See IHelpCenterCache.getCompactPostsByCategoryId()
     * @See IHelpCenterCache.writeCompactPostsByCategoryId()
     *
     * @param categories Переданные категории
     * @return Observable c пустой подпиской, плюющий [HashMap]
     * содержащий ключи=ID катеогории -> значение=Resource c ошибкой/загрузкой/результатом(Resource<Result>).
     */
    protected fun fetchTopLevelCompactPosts(
        categories: List<HelpCenterCategory>
    ): Observable<Map<String, Resource<List<HelpCenterPostCompact>>>> {
        // Only leaf categories (no children) get a request; parent categories are absent from the
        // resulting map.
        val singleRequests = categories
            .filter { category -> category.children.isEmpty() }
            .map { category ->
                val localCompactPosts = cache.getCompactPostsByCategoryId()[category.id]
                // An empty cached list counts as a miss, so a category cached with no posts is
                // requested again every time.
                val request = if (localCompactPosts.isNullOrEmpty()) {
                    repository.getCompactPostsByCategory(category.id, category.routeFromRoot)
                } else {
                    Single.just(localCompactPosts.wrapIntoResource())
                }
                request.map { result -> category.id to result }
            }

        // zip waits for every request; if any Single errors, the whole Observable errors and no
        // partial map is emitted. With an empty list of leaf categories, an empty map is emitted.
        if (singleRequests.isEmpty()) {
            return Observable.just<Map<String, Resource<List<HelpCenterPostCompact>>>>(hashMapOf())
        }
        return Single.zip<Pair<String, Resource<List<HelpCenterPostCompact>>>, Map<String, Resource<List<HelpCenterPostCompact>>>>(singleRequests) { results ->
            val theQueen = hashMapOf<String, Resource<List<HelpCenterPostCompact>>>()
            results.forEach { kit ->
                val kitItem = kit as Pair<String, Resource<List<HelpCenterPostCompact>>>
                val id = kitItem.first
                val resource = kitItem.second
                theQueen[id] = resource
                // Every result with data is written to the cache, including ones that came from
                // the cache.
                resource.dataOrNull?.let { posts ->
                    cache.writeCompactPostsByCategoryId(id, posts)
                }
            }
            theQueen
        }
            .toObservable()
    }

    /**
     * Получает компактные представления постов для переданной категории.
     * При получении, пишет в кеш.
     *
     * @See IHelpCenterCache.getCompactPostsByCategoryId()
     * @See IHelpCenterCache.writeCompactPostsByCategoryId()
     *
     * @param category Категория для которой нужно будет получить компактные посты.
     * @return Single c пустой подпиской, с результатом Resource<List<HelpCenterPostCompact>>(ошибка/загрузка/результат)
     */
    protected fun fetchCompactPosts(category: HelpCenterCategory): Single<Resource<List<HelpCenterPostCompact>>> {
        val localCompactPosts = cache.getCompactPostsByCategoryId()[category.id]
        // As in the top-level fetch, an empty cached list is treated as missing; only successful
        // responses are written back.
        val request = if (localCompactPosts.isNullOrEmpty()) {
            repository.getCompactPostsByCategory(category.id, category.routeFromRoot)
                .doAfterSuccess { resource ->
                    resource
                        .dataOrNull
                        ?.let { posts ->
                            cache.writeCompactPostsByCategoryId(category.id, posts)
                        }
                }
        } else {
            Single.just(localCompactPosts.wrapIntoResource())
        }
        return request
    }
}
