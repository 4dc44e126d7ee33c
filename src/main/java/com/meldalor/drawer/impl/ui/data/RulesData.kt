/*
 * Immutable record joining an id and a display title to a URL string.
 */
package com.meldalor.drawer.impl.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

data class RulesData(
    val id: String,
    val title: IStringVO,
    val url: String
)
