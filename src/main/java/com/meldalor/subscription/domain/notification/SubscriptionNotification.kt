/*
 * Base notification holding a display title and whether it reacts to clicks, clickable by default.
 */
package com.meldalor.subscription.domain.notification

import com.meldalor.core.vo.StringVO

open class SubscriptionNotification(val title: StringVO, val isClickable: Boolean = true)
