/*
 * Immutable data class pairing nullable email and phone text with separate confirmation flags.
 */
package com.meldalor.drawer.ui.internal

import com.meldalor.core.vo.StringVO

data class UserModeInfoBundle(
    val email: StringVO?,
    val phone: StringVO?,
    val isEmailConfirmed: Boolean,
    val isPhoneConfirmed: Boolean,
)
