/*
 * Parses the categories reply. Success means the result field equals helpCenterCategories, and
 * items falls back to an empty list when absent.
 */
package com.meldalor.feature.helpcenter.commons.network.query

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.feature.helpcenter.commons.network.dto.HelpCenterCategoryDTO
import com.google.gson.annotations.SerializedName

class HelpCenterCategoriesResponse(
    @SerializedName("items") private val _items: List<HelpCenterCategoryDTO>?,
) : BaseResponse() {
    /**
     * Any other result value counts as failure, including a missing one, since the literal is
     * compared first.
     */
    override fun isSuccess(): Boolean {
        return "helpCenterCategories" == result
    }

    val items: List<HelpCenterCategoryDTO>
        get() = _items ?: emptyList()
}
