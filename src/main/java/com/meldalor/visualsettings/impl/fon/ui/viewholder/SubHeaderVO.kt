/*
 * Holds one sub-header row's id and display name as an IViewObject.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SubHeaderVO(
    val id: String,
    val name: IStringVO,
) : IViewObject
