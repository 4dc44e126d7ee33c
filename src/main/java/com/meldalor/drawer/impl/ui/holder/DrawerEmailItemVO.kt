/*
 * Immutable view object holding the state and text of one drawer email row.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.drawer.impl.ui.data.DrawerMenuItemType
import com.meldalor.drawer.impl.ui.data.IDrawerItemWithPayloadVO
import com.meldalor.navigation.api.screen.BaseScreenPayload

/**
 * Equality compares the payload lambda by reference, and the payload is built only when invoked
 * and may be null.
 */
data class DrawerEmailItemVO(
    val id: String,
    val notificationVO: DrawerEmailNotificationVO?,
    val type: DrawerEmailItemType,
    val title: IStringVO,
    val subTitle: IStringVO?,
    val description: IStringVO?,
    override val itemType: DrawerMenuItemType,
    override val payload: () -> BaseScreenPayload?
) : IViewObject, IDrawerItemWithPayloadVO
