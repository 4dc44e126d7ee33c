/*
 * Immutable data for one unit list item: id, code and display name.
 */
package com.meldalor.process.ident.identprocess.common.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class FmsUnitVO(
        val id: Int,
        val code: String,
        val name: String
): IViewObject
