/*
 * Describes one plain drawer row: its text and optional subtext, count, selection state, item type
 * and position in its group. The screen payload is built lazily through a function.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.drawer.impl.ui.data.DrawerItemPosition
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPositionVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * The payload is a lambda, so generated equals compares it by reference. Two items with equal
 * fields but different lambda instances are therefore unequal.
 */
data class DrawerSimpleItemVO(
	val id: String,
	val text: IStringVO,
	val subtext: IStringVO? = null,
	val count: Int? = null,
	val isSelected: Boolean,
	override val itemType: DrawerMenuItemType,
	override val positionInGroup: DrawerItemPosition,
	override val payload: () -> BaseScreenPayload
): IDrawerItemWithPositionVO, IDrawerItemWithPayloadVO
