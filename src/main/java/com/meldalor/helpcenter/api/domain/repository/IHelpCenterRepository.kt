/*
 * Declares the help-center data contract with RxJava types: most queries emit a Single of
 * Resource, feedbackExists uses FallibleInstance, and rateArticle returns a Completable that
 * carries no value. Settings and categories load without arguments, post lists take a category id
 * with its routeFromRoot path or search text with categories, and rating, feedback checks and
 * reviews are keyed by an id.
 */
package com.meldalor.helpcenter.api.domain.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import io.reactivex.Completable
import io.reactivex.Single

interface IHelpCenterRepository {

    fun getSettings(): Single<Resource<HelpCenterSettings>>

    fun getCategories(): Single<Resource<List<HelpCenterCategory>>>

    fun getCompactPostsByCategory(
        id: String,
        routeFromRoot: List<String>,
    ): Single<Resource<List<HelpCenterPostCompact>>>

    fun getFullPostsByIDs(
        id: String,
        routeFromRoot: List<String>,
    ): Single<Resource<List<HelpCenterPostFull>>>

    /**
     * Emits a bare map without the Resource wrapper that the other list queries use.
     */
    fun getPostsCaptionsById(postIds: List<String>): Single<Map<String, String>>

    fun findCompactPostsByText(
        searchPattern: String,
        categories: List<HelpCenterCategory>,
    ): Single<Resource<List<HelpCenterPostCompact>>>

    fun rateArticle(
        id: String,
        isUseful: Boolean,
    ): Completable

    fun feedbackExists(id: String): Single<FallibleInstance<Boolean>>

    fun sendReview(
        id: String,
        review: String,
    ): Single<Resource<Boolean>>
}
