/*
 * Carries the code the user entered for sendCode.
 */
package com.meldalor.email.impl.fon.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

class SendCode(val code: String) : AbstractStateData()
