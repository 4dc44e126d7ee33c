/*
 * Immutable view state for one in-app message; a null title, fullText, iconKind, imageUrl or
 * buttonUrl makes InAppMessageWidget hide that part, and isRead disables the indicator animation.
 */
package com.meldalor.feature.inappmessaging.impl.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.inappmessaging.api.domain.data.IconKind

data class InAppMessageVO(
    val id: String,
    val isRead: Boolean,
    val timeFormatted: IStringVO,
    val iconKind: IconKind?,
    val title: IStringVO?,
    val fullText: IStringVO?,
    val imageUrl: String?,
    val buttonUrl: String?,
    val buttonCaption: IStringVO?
) : IViewObject
