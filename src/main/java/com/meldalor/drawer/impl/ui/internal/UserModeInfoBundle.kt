/*
 * Groups a user's contact details, currency, client ID and confirmation flags into one immutable
 * value with data-class equality.
 */
package com.meldalor.drawer.impl.ui.internal

import com.solrerix.ui.core.common.vo.IStringVO

data class UserModeInfoBundle(
    val email: String?,
    val phone: IStringVO?,
    val currencyCode: IStringVO?,
    val clientID: Long?,
    val isEmailConfirmed: Boolean,
    val isEmailAddingNotificationAvailable: Boolean,
    val isEmailConfirmingNotificationAvailable: Boolean,
    val isPhoneConfirmed: Boolean,
)
