/*
 * Holds the id and text of one recent search query row.
 */
package com.meldalor.search.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class RecentQueryVO(
    val id: String,
    val text: StringVO
) : IViewObject
