/*
 * Supplies the top-level posts stage of the help center pipeline: for given settings and
 * categories it emits a Loading resource first, then the fetched per-category posts wrapped into a
 * Resource.
 */
package com.meldalor.helpcenter.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.utils.wrapIntoResource

import io.reactivex.Observable

internal class HelpCenterViewModelClosure1x1(private val mapper: HelpCenterViewModelClosure) :
    (HelpCenterSettings, List<HelpCenterCategory>) -> Observable<Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>> {

    override fun invoke(
        settings: HelpCenterSettings,
        categories: List<HelpCenterCategory>
    ): Observable<Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>> {

        val loading: Observable<Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>> =
            Observable.just(Resource.Loading())

        // Fetching is delegated to the view model held by mapper, and only categories are passed
        // on.
        val resource = mapper.viewModel.fetchTopLevelCompactPosts(categories).map { it.wrapIntoResource() }
        // concat subscribes to the fetch only after the Loading item, so observers always see
        // Loading first.
        return Observable.concat(loading, resource)
    }

}
