package com.meldalor.passwordchange.commons.domain.data

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * The confirmation code the user typed.
 */
class EnterCode(val code: String) : AbstractStateData()
