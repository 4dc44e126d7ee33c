/*
 * Turns a pair of settings and categories resources into an RxJava stream that adds a posts
 * resource keyed by string to them. ResourceUtil.combineResources receives both inputs and a
 * HelpCenterViewModelClosure1x1 built around this object. Each posts resource it emits is packed
 * into a Triple with the two inputs.
 */
package com.meldalor.helpcenter.ui.viewmodel

import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.ui.viewmodel.util.ResourceUtil

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class HelpCenterViewModelClosure(
    val viewModel: HelpCenterViewModel
) : Function<
        Pair<
            Resource<HelpCenterSettings>,
            Resource<List<HelpCenterCategory>>
        >,
        Observable<
            Triple<
                Resource<HelpCenterSettings>,
                Resource<List<HelpCenterCategory>>,
                Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>
            >
        >> {

    override fun apply(t: Pair<
        Resource<HelpCenterSettings>,
        Resource<List<HelpCenterCategory>>
        >
    ): Observable<
        Triple<
            Resource<HelpCenterSettings>,
            Resource<List<HelpCenterCategory>>,
            Resource<Map<String, Resource<List<HelpCenterPostCompact>>>>
        >> {
        // The pair is destructured once, so every Triple from one apply call carries the same
        // settings and categories instances, and only the posts part changes between emissions.
        val (settingsRes, categoriesRes) = t

        // Posts are loaded for the categories, then packed together with the settings and categories.
        return ResourceUtil.combineResources(
            settingsRes,
            categoriesRes,
            HelpCenterViewModelClosure1x1(this)
        ).map { postsRes ->
            Triple(
                settingsRes,
                categoriesRes,
                postsRes
            )
        }
    }
}
