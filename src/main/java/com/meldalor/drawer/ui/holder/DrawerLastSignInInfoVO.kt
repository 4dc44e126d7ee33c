/*
 * Holds the last sign-in time and IP as displayable values.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

data class DrawerLastSignInInfoVO(
    val lastLoginTime: StringVO,
    val ip: StringVO
) : IViewObject
