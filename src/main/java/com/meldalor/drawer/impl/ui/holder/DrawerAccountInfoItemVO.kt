/*
 * Display data for one account info row: title, info text and whether taps are handled.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DrawerAccountInfoItemVO(
    val id: String,
    val title: IStringVO,
    val info: IStringVO,
    val isClickable: Boolean,
) : IViewObject
