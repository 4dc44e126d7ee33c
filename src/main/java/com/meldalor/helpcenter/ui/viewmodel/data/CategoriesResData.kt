/*
 * Holds a categories resource with one posts resource per category id; the out projections accept
 * resources whose lists hold subtypes.
 */
package com.meldalor.helpcenter.ui.viewmodel.data

import com.meldalor.data.resource.Resource
import com.meldalor.helpcenter.domain.model.HelpCenterCategory
import com.meldalor.helpcenter.domain.model.HelpCenterPostCompact

internal data class CategoriesResData(
    val categoriesRes: Resource<out List<HelpCenterCategory>>,
    val postsResByCategoryId: Map<
        String,
        Resource<out List<HelpCenterPostCompact>>
    >
)
