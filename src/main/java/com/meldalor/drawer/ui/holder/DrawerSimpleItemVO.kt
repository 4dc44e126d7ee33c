/*
 * Immutable state for one drawer menu row, which DrawerSimpleItemWidget.acceptState renders; a
 * null icon or subtext hides that view.
 */
package com.meldalor.drawer.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.drawer.ui.vo.DrawerMenuItemType
import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Because payload is a lambda, equality compares it by reference, so two instances built with
 * separate lambdas are never equal.
 */
data class DrawerSimpleItemVO(
    val id: String,
    val icon: ImageVO? = null,
    val text: StringVO,
    val subtext: StringVO? = null,
    val showCircleIndicator: Boolean = false,
    val isSelected: Boolean,
    val itemType: DrawerMenuItemType,
    val payload: () -> BaseScreenPayload
) : IViewObject
