/*
 * Bundles the categories resource with a map from category id to that category's compact posts
 * resource, so each category's posts keep their own loading or error state.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.data

import com.meldalor.core.api.data.Resource
import com.meldalor.helpcenter.api.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostCompact

internal data class CategoriesResData(
    val categoriesRes: Resource<List<HelpCenterCategory>>,
    val postsResByCategoryId: Map<String, Resource<List<HelpCenterPostCompact>>>,
)
