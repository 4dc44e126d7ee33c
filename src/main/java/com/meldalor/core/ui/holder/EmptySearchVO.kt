/*
 * Identifies the empty-search row and carries only an id.
 */
package com.meldalor.core.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class EmptySearchVO(
        val id: String,
) : IViewObject
