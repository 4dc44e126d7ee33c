package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * First step: the current password, checked by the server before a code is sent.
 */
class CreateProcess(val oldPassword: String) : AbstractStateData()
