/*
 * Adapts the reactive calls of HelpCenterHandle into Resource-wrapped results for the help center
 * domain. Each query method maps a response with errorCode 0 into Resource.Success marked ACTIVE,
 * using a HelpCenterRepositoryUtil mapper. A nonzero code becomes Resource.Error carrying the
 * code, value and message, and any thrown error becomes Resource.Failure, so subscribers get a
 * value instead of an error signal. List-returning calls switch to the computation scheduler
 * before mapping, while settings and feedback checks map on whatever thread the handle emits on.
 * The inactive-post flag fixed at construction is forwarded to every category and post lookup.
 */
package com.meldalor.helpcenter.domain.repository

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.sdk.HelpCenterHandle
import io.reactivex.Completable
import io.reactivex.Single

/**
 * shouldIncludeInactivePosts is fixed for the life of the instance, so a repository showing the
 * other set of posts needs a separate instance.
 */
class HelpCenterRepository(
    private val helpCenterHandle: HelpCenterHandle,
    private val schedulersProvider: ISchedulerProvider,
    private val shouldIncludeInactivePosts: Boolean
) : IHelpCenterRepository {
    override fun getSettings(): Single<Resource<HelpCenterSettings>> {
        return helpCenterHandle.settings
            .map {
                // If a zero-code response has null settings, it.settings!! throws inside map, and
                // onErrorReturn below turns that into Resource.Failure instead of letting it reach
                // the subscriber.
                if (it.errorCode == 0) {
                    Resource.Success(
                        HelpCenterRepositoryUtil.mapSettings(it.settings!!),
                        Resource.Source.ACTIVE
                    )
                } else {
                    // A nonzero code is a failure reported by the handle, kept apart from Failure,
                    // which wraps a thrown Throwable.
                    Resource.Error(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure<HelpCenterSettings>(it) }
    }

    override fun getCategories(): Single<Resource<List<HelpCenterCategory>>> {
        // observeOn moves the list mapping onto the computation scheduler. The subscriber also
        // receives the result there unless it observes on another scheduler.
        return helpCenterHandle.getCategories(shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                if (it.errorCode == 0) {
                    Resource.Success(
                        HelpCenterRepositoryUtil.mapCategories(it.items),
                        Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure<List<HelpCenterCategory>>(it) }
    }

    override fun getCompactPostsByCategory(
        id: String,
        routeFromRoot: List<String>?
    ): Single<Resource<List<HelpCenterPostCompact>>> {
        return helpCenterHandle.getPostsByCategory(id, shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                if (it.errorCode == 0) {
                    // A null routeFromRoot becomes an empty list through orEmpty, so the mapper
                    // always receives a non-null route.
                    Resource.Success(
                        HelpCenterRepositoryUtil.mapPostsCompactWithRouteFromRoot(
                            it.items,
                            routeFromRoot.orEmpty()
                        ),
                        Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure<List<HelpCenterPostCompact>>(it) }
    }

    override fun getFullPostsByIDs(
        id: String,
        routeFromRoot: List<String>?
    ): Single<Resource<List<HelpCenterPostFull>>> {
        // The single id is wrapped as a one-element list for the handle, yet the result stays a
        // list, holding whatever items the handle returns.
        return helpCenterHandle.getPost(listOf(id), shouldIncludeInactivePosts)
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                if (it.errorCode == 0) {
                    Resource.Success(
                        HelpCenterRepositoryUtil.mapPostsFull(it.items, routeFromRoot.orEmpty()),
                        Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure<List<HelpCenterPostFull>>(it) }
    }

    override fun findCompactPostsByText(
        searchPattern: String,
        categories: List<HelpCenterCategory>
    ): Single<Resource<List<HelpCenterPostCompact>>> {
        // The literal true and null arguments are the same for every search; only the pattern and
        // the inactive flag vary between calls.
        return helpCenterHandle.getPostsByText(
            searchPattern,
            true,
            null,
            shouldIncludeInactivePosts
        )
            .observeOn(schedulersProvider.computationScheduler)
            .map {
                if (it.errorCode == 0) {
                    // The repository does not fetch categories itself, so the caller must pass
                    // them in, for example from getCategories, for the mapper to use alongside the
                    // found posts.
                    Resource.Success(
                        HelpCenterRepositoryUtil.mapPostsCompactWithCategories(
                            it.items,
                            categories
                        ),
                        Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(
                        it.errorCode,
                        it.errorValue,
                        it.errorMessage
                    )
                }
            }
            .onErrorReturn { Resource.Failure<List<HelpCenterPostCompact>>(it) }
    }

    override fun feedbackExists(id: String): Single<Resource<Boolean>> {
        return helpCenterHandle.isFeedbackExists(id)
            .map {
                if (it.errorCode == 0) {
                    // As in getSettings there is no observeOn here, so this mapping runs on the
                    // handle's emitting thread.
                    Resource.Success(it.feedbackExists(), Resource.Source.ACTIVE)
                } else {
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure<Boolean>(it) }
    }

    override fun rateArticle(id: String, isUseful: Boolean): Completable {
        // ignoreElement drops the response, so the Completable completes whatever errorCode it
        // carried. Only a thrown error reaches the subscriber, as a Completable error rather than
        // a Resource.
        return helpCenterHandle.sendFeedback(id, isUseful)
            .ignoreElement()
    }

    /**
     * Mapping and error recovery are delegated to separate closure objects; the error one is called
     * from a lambda, as onErrorReturn wants a Function to Resource<Boolean>.
     */
    override fun sendReview(id: String, review: String): Single<Resource<Boolean>> {
        // Unlike rateArticle, a thrown error here is passed to the second closure to become a
        // Resource<Boolean>.
        return helpCenterHandle.sendReview(id, review)
            .map(HelpCenterRepositorySendReviewClosure)
            .onErrorReturn { HelpCenterRepositorySendReviewClosure2.apply(it) }
    }
}
