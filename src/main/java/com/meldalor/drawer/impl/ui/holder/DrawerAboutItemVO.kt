/*
 * Holds the state of the drawer's about row: title, version text, icon and selection flag for
 * display, plus group position, item type and a function producing the screen payload, exposed
 * through the two drawer item interfaces.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class DrawerAboutItemVO(
    val id: String,
    val title: IStringVO,
    val version: IStringVO,
    val icon: IImageVO,
    val isSelected: Boolean,
    override val positionInGroup: DrawerItemPosition,
    override val payload: () -> BaseScreenPayload,
    override val itemType: DrawerMenuItemType
) : IDrawerItemWithPositionVO, IDrawerItemWithPayloadVO
