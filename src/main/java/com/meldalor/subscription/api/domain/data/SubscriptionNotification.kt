/*
 * Open base for notifications with a title; clickable unless stated otherwise.
 */
package com.meldalor.subscription.api.domain.data

import com.solrerix.ui.core.common.vo.IStringVO

open class SubscriptionNotification(
    val title: IStringVO,
    val isClickable: Boolean = true,
)
