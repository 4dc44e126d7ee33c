/*
 * Holds the immutable model for one bonus row in the drawer: display text, three optional bonus
 * labels, an action label and a selection flag. It also carries the item type, group position and
 * payload required by the two drawer item interfaces.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * The payload is a function, so the screen payload is built only when a caller invokes it, not
 * when this model is created.
 */
data class DrawerBonusItemVO(
    val id: String,
    val text: IStringVO,
    val freeBet: IStringVO?,
    val riskFreeBet: IStringVO?,
    val freeSpin: IStringVO?,
    val action: IStringVO,
    val isSelected: Boolean,
    override val itemType: DrawerMenuItemType,
    override val positionInGroup: DrawerItemPosition,
    override val payload: () -> BaseScreenPayload,
) : IDrawerItemWithPositionVO, IDrawerItemWithPayloadVO
