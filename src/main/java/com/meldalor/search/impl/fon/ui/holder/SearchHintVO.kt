package com.meldalor.search.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * The search hint row; it carries only its id, since the hint text is fixed.
 */
data class SearchHintVO(
    val id: String = "search_hint"
) : IViewObject
