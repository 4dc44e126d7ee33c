/*
 * View object carrying only a string id for a general message.
 */
package com.meldalor.search.ui.holder

import com.meldalor.android.ui.vo.IViewObject

data class GeneralMessageVO(
    val id: String,
) : IViewObject
