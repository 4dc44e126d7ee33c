/*
 * Describes one loyalty entry in the drawer menu: title, optional icon, selected and new flags,
 * item type and a screen payload.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.ui.vo.DrawerMenuItemType
import com.meldalor.navigation.android.screen.BaseScreenPayload

data class DrawerLoyaltyMenuItemVO(
    val promoId: String,
    val title: StringVO,
    val icon: ImageVO?,
    val isSelected: Boolean,
    val isNew: Boolean,
    val itemType: DrawerMenuItemType,
    val payload: BaseScreenPayload
) : IViewObject
