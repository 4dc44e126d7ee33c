/*
 * Loads compact posts for a category list as a stream of resources. It always emits Loading first,
 * then the results of the model's fetchTopLevelCompactPosts, each wrapped into a Resource.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.wrapIntoResource
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings

import io.reactivex.Observable

internal class HelpCenterViewModelPostsLoader(
        val model: HelpCenterViewModel
) : Function2<HelpCenterSettings, List<HelpCenterCategory>, Observable<Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>>> {
    /**
     * concat subscribes to the fetch only after Loading has been emitted, so observers see Loading
     * before any data or error.
     */
    override fun invoke(
            settings: HelpCenterSettings,
            categories: List<HelpCenterCategory>
    ): Observable<Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>> =
            Observable.concat(
                    Observable.just(Resource.Loading()),
                    model.fetchTopLevelCompactPosts(categories)
                            .map { it.wrapIntoResource() }
            )
}
