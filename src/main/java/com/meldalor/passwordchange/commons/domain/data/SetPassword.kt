package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * The new password, sent in the last step.
 */
class SetPassword(val newPassword: String) : AbstractStateData()
