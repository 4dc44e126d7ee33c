/*
 * Immutable row data for one in-app message in a list: its id, read flag, formatted time and
 * content.
 */
package com.meldalor.inappmessaging.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.inappmessaging.domain.data.InAppMessageContent

data class InAppMessageVO(
    val id: String,
    val isRead: Boolean,
    val timeFormatted: StringVO,
    val content: InAppMessageContent
) : IViewObject
