/*
 * Turns help center data source responses into domain results for the repository interface. Each
 * method makes one data-source call and maps the response DTO into domain models, mostly through
 * HelpCenterRepositoryUtil inside asResource. Most methods turn stream errors into
 * Resource.Failure or FallibleInstance.Error, so subscribers get a value rather than an error
 * signal. The list queries move their mapping onto the computation scheduler. The only shared
 * state is the inactive-posts flag that several queries read.
 */
package com.meldalor.feature.helpcenter.commons.domain.repository

import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.session.api.ext.asResource
import com.meldalor.feature.helpcenter.commons.network.IHelpCenterDataSource
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class HelpCenterRepository @Inject constructor(
    private val helpCenterDataSource: IHelpCenterDataSource,
    private val schedulersProvider: ISchedulerProvider
) : IHelpCenterRepository {

    /**
     * Flag passed to the category, post and text-search queries. getPostsCaptionsById passes true
     * instead of reading it.
     */
    private var shouldIncludeInactivePosts: Boolean = false

    /**
     * When the response holds no settings object, the result is HelpCenterSettings.createDefault()
     * rather than a failure. This method has no observeOn, so mapping runs on whatever thread the
     * data source emits on.
     */
    override fun getSettings(): Single<Resource<HelpCenterSettings>> {
        return helpCenterDataSource.getSettings()
            .map { response ->
                response.asResource { dto ->
                    dto.settings
                        ?.let { HelpCenterRepositoryUtil.mapSettings(it) }
                        ?: HelpCenterSettings.createDefault()
                }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }

    /**
     * observeOn comes before map, so category mapping runs on the computation scheduler rather
     * than the thread the data source emits on.
     */
    override fun getCategories(): Single<Resource<List<HelpCenterCategory>>> {
        return helpCenterDataSource.getCategories(shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map { response ->
                response.asResource { dto ->
                    HelpCenterRepositoryUtil.mapCategories(dto.items)
                }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }

    /**
     * routeFromRoot is passed unchanged to the mapper alongside each item, so every compact post
     * is built with the same route.
     */
    override fun getCompactPostsByCategory(
        id: String,
        routeFromRoot: List<String>
    ): Single<Resource<List<HelpCenterPostCompact>>> {
        return helpCenterDataSource.getPostsByCategory(id, shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map { response ->
                response.asResource { dto ->
                    HelpCenterRepositoryUtil
                        .mapPostsCompactWithRouteFromRoot(dto.items, routeFromRoot)
                }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }

    override fun getFullPostsByIDs(
        id: String,
        routeFromRoot: List<String>
    ): Single<Resource<List<HelpCenterPostFull>>> {
        // The single id is wrapped in a one-element list because the data source takes a list of
        // ids. The result is still a list, which can hold zero or several posts depending on the
        // response.
        return helpCenterDataSource.getPost(listOf(id), shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map { response ->
                response.asResource { dto ->
                    HelpCenterRepositoryUtil
                        .mapPostsFull(dto.items, routeFromRoot)
                }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }

    /**
     * Unlike the other queries, errors are not caught here and reach the subscriber. If the
     * response repeats an id, associate keeps the caption of the last item with that id.
     */
    override fun getPostsCaptionsById(postIds: List<String>): Single<Map<String, String>> {
        return helpCenterDataSource.getPost(postIds, true)
            .map { response ->
                response.items.associate { it.id to it.caption }
            }
    }

    override fun findCompactPostsByText(
        searchPattern: String,
        categories: List<HelpCenterCategory>
    ): Single<Resource<List<HelpCenterPostCompact>>> {
        // The second and third arguments are fixed at true and null. Only the pattern and the
        // inactive-posts flag vary between calls.
        return helpCenterDataSource.getPostsByText(
            searchPattern,
            true,
            null,
            shouldIncludeInactivePosts
        )
            .observeOn(schedulersProvider.computationScheduler)
            .map { response ->
                response.asResource { dto ->
                    HelpCenterRepositoryUtil
                        .mapPostsCompactWithCategories(dto.items, categories)
                }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }

    /**
     * An errorCode of 0 means success. Any other code becomes an ErrorData.Message carrying the
     * code, value and optional message. Thrown exceptions are converted through
     * ErrorData.fromException.
     */
    override fun feedbackExists(id: String): Single<FallibleInstance<Boolean>> {
        return helpCenterDataSource.isFeedbackExists(id)
            .map { response ->
                if (response.errorCode == 0) {
                    response.feedbackExists.asFallibleInstance()
                } else {
                    FallibleInstance.Error(
                        ErrorData.Message(
                            response.errorCode,
                            response.errorValue,
                            response.errorMessage?.asVO()
                        )
                    )
                }
            }
            .onErrorReturn { error -> FallibleInstance.Error(ErrorData.fromException(error)) }
    }

    override fun rateArticle(
        id: String,
        isUseful: Boolean
    ): Completable {
        // ignoreElement drops the response body, so the Completable completes whenever the request
        // succeeds, whatever the response holds. Errors are not caught.
        return helpCenterDataSource.sendFeedback(id, isUseful).ignoreElement()
    }

    override fun sendReview(id: String, review: String): Single<Resource<Boolean>> {
        // The resource value is whatever isSuccess() reports for the response. Stream errors
        // become Resource.Failure.
        return helpCenterDataSource.sendReview(id, review)
            .map { response ->
                response.asResource { it.isSuccess() }
            }
            .onErrorReturn { error -> Resource.Failure(error) }
    }
}
