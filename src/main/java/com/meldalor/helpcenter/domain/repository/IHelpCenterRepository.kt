/*
 * Declares the help-center data operations as RxJava streams. Every method except rateArticle
 * returns a Single that emits a Resource. rateArticle returns a Completable that carries no value.
 * Text search takes an already loaded category list, and the post lookups take an optional route
 * from the root alongside the id.
 */
package com.meldalor.helpcenter.domain.repository

import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import io.reactivex.Completable
import io.reactivex.Single

interface IHelpCenterRepository {

    fun getSettings(): Single<Resource<HelpCenterSettings>>

    fun getCategories(): Single<Resource<List<HelpCenterCategory>>>

    fun getCompactPostsByCategory(
        id: String,
        routeFromRoot: List<String>?
    ): Single<Resource<List<HelpCenterPostCompact>>>

    fun findCompactPostsByText(searchPattern: String, categories: List<HelpCenterCategory>): Single<Resource<List<HelpCenterPostCompact>>>

    fun getFullPostsByIDs(id: String, routeFromRoot: List<String>?): Single<Resource<List<HelpCenterPostFull>>>

    fun feedbackExists(id: String): Single<Resource<Boolean>>

    fun rateArticle(id: String, isUseful: Boolean): Completable

    fun sendReview(id: String, review: String): Single<Resource<Boolean>>
}
