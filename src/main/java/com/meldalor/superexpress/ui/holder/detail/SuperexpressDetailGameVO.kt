/*
 * Immutable view object for one game entry: stake, event, icon, and an optional result and score.
 */
package com.meldalor.superexpress.ui.holder.detail

import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class SuperexpressDetailGameVO(
    val id: String,
    val stakeName: StringVO,
    val stakeNameTextColor: ColorVO,
    val stakeNumber: StringVO,
    val eventName: StringVO,
    val icon: ImageVO,
    val resultBackgroundColor: ColorVO?,
    val resultName: StringVO?,
    val score: StringVO?
) : IViewObject
