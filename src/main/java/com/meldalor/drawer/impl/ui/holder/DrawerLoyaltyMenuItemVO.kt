/*
 * Immutable state for a loyalty entry in the drawer menu, carrying its title, selected and new
 * flags and an optional notice id. Besides its position in the group, it supplies the screen
 * payload as a function, so the payload is obtained only when that function is called.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class DrawerLoyaltyMenuItemVO(
    val id: String,
    val title: IStringVO,
    val isSelected: Boolean,
    val isNew: Boolean,
    val noticeId: String?,
    override val itemType: DrawerMenuItemType,
    override val positionInGroup: DrawerItemPosition,
    override val payload: () -> BaseScreenPayload
) : IDrawerItemWithPositionVO, IDrawerItemWithPayloadVO
