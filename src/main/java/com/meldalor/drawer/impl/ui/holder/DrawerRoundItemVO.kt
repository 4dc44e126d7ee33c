/*
 * Holds the state of one round drawer item with an icon, a title and an optional count. The
 * payload is a function run on demand, and data-class equality compares it by reference rather
 * than by what it returns.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class DrawerRoundItemVO(
    val id: String,
    val icon: IImageVO,
    val title: IStringVO,
    val count: IStringVO? = null,
    val isSelected: Boolean,
    override val itemType: DrawerMenuItemType,
    override val payload: () -> BaseScreenPayload
) : IViewObject,
    IDrawerItemWithPayloadVO
