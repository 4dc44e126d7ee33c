/*
 * Holds one in-app message's id and content for a popup, with an optional auto-dismiss delay.
 */
package com.meldalor.inappmessaging.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.inappmessaging.domain.data.InAppMessageContent

data class InAppMessagePopupVO(
    val id: String,
    val content: InAppMessageContent,
    val autoDismissTimerMillis: Long?,
) : IViewObject
