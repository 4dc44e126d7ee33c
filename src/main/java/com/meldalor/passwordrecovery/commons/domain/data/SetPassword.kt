/*
 * Step data carrying the new password sent in the waitForPassword state.
 */
package com.meldalor.passwordrecovery.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class SetPassword(val newPassword: String) : AbstractStateData()
