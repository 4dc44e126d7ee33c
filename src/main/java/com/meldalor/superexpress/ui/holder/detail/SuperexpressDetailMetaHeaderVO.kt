/*
 * Immutable view data for the meta header: all text as StringVO, plus a ColorVO that tints the
 * status text.
 */
package com.meldalor.superexpress.ui.holder.detail

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class SuperexpressDetailMetaHeaderVO(
    val id: String,
    val status: StringVO,
    val statusTextColor: ColorVO,
    val number: StringVO,
    val regDate: StringVO,
    val timeDate: StringVO
) : IViewObject
