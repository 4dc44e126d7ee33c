/*
 * Carries the header row's text: the name is always set, and a null date makes the model hide its
 * date view.
 */
package com.meldalor.superexpress.ui.holder.detail

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class DetailHeaderVO(
    val id: String,
    val name: StringVO,
    val date: StringVO?
) : IViewObject
