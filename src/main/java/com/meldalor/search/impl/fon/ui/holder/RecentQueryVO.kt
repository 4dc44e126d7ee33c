/*
 * Holds one recent search query row: its id and its display text.
 */
package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class RecentQueryVO(
    val id: String,
    val text: IStringVO
): IViewObject
