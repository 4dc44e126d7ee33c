/*
 * Declares the help-center network operations the feature uses, each returning an RxJava Single
 * that yields the matching response type or an error. HelpCenterDataSource implements it by
 * posting one request per method; the interface itself fixes only the argument and result shapes.
 */
package com.meldalor.feature.helpcenter.commons.network

import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterCategoriesResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterFindPostsByTextResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterIsFeedbackExistsResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterPostsByCategoryResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendFeedbackResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSendReviewWithCaptchaResponse
import com.meldalor.feature.helpcenter.commons.network.query.HelpCenterSettingsResponse
import io.reactivex.Single

/**
 * In the shown implementation nothing is sent until a Single is subscribed, and each subscription
 * sends its own request.
 */
interface IHelpCenterDataSource {

    fun getSettings(): Single<HelpCenterSettingsResponse>

    fun getCategories(includeInactive: Boolean): Single<HelpCenterCategoriesResponse>

    fun getPostsByCategory(
        category: String,
        includeInactive: Boolean,
    ): Single<HelpCenterPostsByCategoryResponse>

    /**
     * wordsInFragment may be null; the implementation passes it on unchanged in the request body.
     */
    fun getPostsByText(
        searchPattern: String,
        compactOutput: Boolean,
        wordsInFragment: Int?,
        includeInactive: Boolean,
    ): Single<HelpCenterFindPostsByTextResponse>

    /**
     * posts is a list, so one call can ask for several posts at once.
     */
    fun getPost(posts: List<String>, includeInactive: Boolean): Single<HelpCenterPostResponse>

    fun isFeedbackExists(post: String): Single<HelpCenterIsFeedbackExistsResponse>

    fun sendFeedback(post: String, isUseful: Boolean): Single<HelpCenterSendFeedbackResponse>

    fun sendReview(post: String, text: String): Single<HelpCenterSendReviewResponse>

    fun sendReviewWithCaptcha(
        post: String,
        text: String,
        captchaId: String,
        captchaInfo: String,
    ): Single<HelpCenterSendReviewWithCaptchaResponse>

}
