/*
 * Immutable row model for a simple account entry in the drawer: a title with optional subtitle and
 * description, its menu item type, and a function that builds the screen payload when called.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class DrawerAccountSimpleItemVO(
    val id: String,
    val title: IStringVO,
    val subTitle: IStringVO?,
    val description: IStringVO?,
    override val itemType: DrawerMenuItemType,
    override val payload: () -> BaseScreenPayload
) : IViewObject, IDrawerItemWithPayloadVO
